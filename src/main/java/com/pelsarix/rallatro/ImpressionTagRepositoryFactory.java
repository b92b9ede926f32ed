/*
 * Supplies ImpressionTagRepository from AppComponent.INSTANCE.provideImpressionTagsRepository. A
 * null result throws NullPointerException instead of being injected.
 */
package com.pelsarix.rallatro;

import app.data.repository.ImpressionTagRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImpressionTagRepositoryFactory implements Factory<ImpressionTagRepository> {
  @Override
  public ImpressionTagRepository get() {
    // Each get() reaches the module method again, and this class keeps no instance between calls.
    return provideImpressionTagRepository();
  }

  public static ImpressionTagRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImpressionTagRepository provideImpressionTagRepository() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideImpressionTagsRepository());
  }

  private static final class InstanceHolder {
    /**
     * Created when the first create() call loads InstanceHolder; later calls return this same
     * object.
     */
    private static final ImpressionTagRepositoryFactory INSTANCE = new ImpressionTagRepositoryFactory();
  }
}
