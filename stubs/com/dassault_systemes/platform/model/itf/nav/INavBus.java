// Stand-in for the host platform's navigable object.
package com.dassault_systemes.platform.model.itf.nav;

public interface INavBus {
}
