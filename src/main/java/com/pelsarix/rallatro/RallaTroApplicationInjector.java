/*
 * Declares the entry point through which the singleton component injects a RallaTroApplication;
 * SingletonC implements it and so gains that method.
 */
package com.pelsarix.rallatro;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RallaTroApplication.class)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface RallaTroApplicationInjector {
  void injectRallaTroApplication(RallaTroApplication rallaTroApplication);
}
