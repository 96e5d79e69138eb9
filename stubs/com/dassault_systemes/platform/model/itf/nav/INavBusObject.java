// Stand-in for the host platform's business object.
package com.dassault_systemes.platform.model.itf.nav;

public interface INavBusObject extends INavBus {
}
