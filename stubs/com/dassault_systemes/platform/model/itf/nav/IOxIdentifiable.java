// Stand-in for the host platform's identified object.
package com.dassault_systemes.platform.model.itf.nav;

import com.dassault_systemes.platform.model.Oxid;

public interface IOxIdentifiable {
  Oxid getOxid();
}
