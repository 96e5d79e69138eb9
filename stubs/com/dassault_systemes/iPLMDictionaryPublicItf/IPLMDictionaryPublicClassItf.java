// Stand-in for the host platform's dictionary class.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import matrix.db.Context;

public interface IPLMDictionaryPublicClassItf {
  boolean isKindOf(Context context, String type);
}
