package com.pelsarix.rallatro;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.orm.SugarContext;
import com.pelsarix.rallatro.utils.AppContextHolder;

/**
 * The application (the manifest names it). RallaTroBaseApplication builds the component and
 * injects; this sets up at start what the rest of the code expects to find: the holder of the
 * running application, Sugar's database context, the default Firebase app and WorkManager.
 */
public class RallaTroApplication extends RallaTroBaseApplication {

  /**
   * Placeholder Firebase project: the app has no google-services.json here. The values only
   * satisfy the SDKs' format checks, so FirebaseMessaging, FirebaseAnalytics and
   * FirebaseCrashlytics can be got; their calls to Google's servers fail, as offline.
   */
  static final FirebaseOptions FIREBASE_OPTIONS =
      new FirebaseOptions.Builder()
          .setApplicationId("1:000000000000:android:0000000000000000")
          .setProjectId("rallatro-placeholder")
          .setApiKey("AIzaPlaceholderPlaceholderPlaceholder00")
          .setGcmSenderId("000000000000")
          .build();

  @Override
  public void onCreate() {
    super.onCreate();
    AppContextHolder.set(this);
    SugarContext.init(this);
    if (FirebaseApp.getApps(this).isEmpty()) {
      FirebaseApp.initializeApp(this, FIREBASE_OPTIONS);
    }
    // The manifest's startup provider initializes WorkManager before this runs; where providers
    // are not run (under Robolectric) it is initialized here, with the same default configuration.
    if (!WorkManager.isInitialized()) {
      WorkManager.initialize(this, new Configuration.Builder().build());
    }
  }

  @Override
  public void onTerminate() {
    SugarContext.terminate();
    super.onTerminate();
  }
}
