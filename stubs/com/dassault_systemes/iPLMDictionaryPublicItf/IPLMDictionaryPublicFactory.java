// Stand-in for the host platform's dictionary factory: a small type tree, each type a kind of
// itself and of its ancestors; a type that it does not list has no parent.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import java.util.Map;

public class IPLMDictionaryPublicFactory {
  private static final Map<String, String> _parents = Map.of(
      "MBOMContinuousPhaseReference", "DELFmiFunctionReference",
      "MBOMContinuousInProcessItem", "DELFmiFunctionReference");

  public IPLMDictionaryPublicItf getDictionary() {
    return (context, type) -> (kindContext, kind) -> {
      for (String t = type; t != null; t = _parents.get(t)) {
        if (t.equals(kind)) {
          return true;
        }
      }
      return false;
    };
  }
}
