// Stand-in for the host platform's dictionary attribute.
package com.dassault_systemes.iPLMDictionaryPublicItf;

public interface IPLMDictionaryPublicAttributeItf {
}
