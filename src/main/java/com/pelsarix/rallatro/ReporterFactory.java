/*
 * Supplies CountryCodeRepository by forwarding to
 * AppComponent.INSTANCE.provideCountryCodeRepository(). provideInstance() does the work and get()
 * calls it, so a null result fails the same way on either route.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.CountryCodeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReporterFactory implements Factory<CountryCodeRepository> {
  @Override
  public CountryCodeRepository get() {
    return provideInstance();
  }

  public static ReporterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryCodeRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideCountryCodeRepository());
  }

  private static final class InstanceHolder {
    /**
     * A lazily built single instance of this factory; it has no fields, so every create() caller
     * shares it.
     */
    private static final ReporterFactory INSTANCE = new ReporterFactory();
  }
}
