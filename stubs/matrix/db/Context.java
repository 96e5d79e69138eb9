// Stand-in for the host platform's business context.
package matrix.db;

public class Context {
}
