// Stand-in for the Play services IObjectWrapper / ObjectWrapper.wrap (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * An object handed across a Binder call as an interface.
 */
public interface ObjectWrapper extends IInterface {
    static ObjectWrapper wrap(Object value) {
        return new ObjectWrapperStub(value);
    }
}
