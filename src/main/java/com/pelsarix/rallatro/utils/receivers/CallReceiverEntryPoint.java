/*
 * Hilt entry point installed in the singleton component. HiltCallReceiver casts the component to
 * this interface and calls inject to fill a BaseCallReceiver's fields.
 */
package com.pelsarix.rallatro.utils.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BaseCallReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CallReceiverEntryPoint {
  void inject(BaseCallReceiver callReceiver);
}
