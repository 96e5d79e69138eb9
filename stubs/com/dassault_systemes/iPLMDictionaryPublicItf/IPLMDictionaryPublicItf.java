// Stand-in for the host platform's type dictionary.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import matrix.db.Context;

public interface IPLMDictionaryPublicItf {
  IPLMDictionaryPublicClassItf getClass(Context context, String type);
}
