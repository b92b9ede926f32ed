package dialer.precall;

import android.content.Context;
import android.content.Intent;

import com.android.dialer.callintent.CallIntentBuilder;
import com.android.dialer.precall.PreCallComponent;
import com.android.dialer.util.DialerUtils;

/** Helper methods for creating and starting a Pre-Call activity. */
public final class PreCallIntents {

  /**
   * Only builds the intent from the PreCall of this context's component; nothing is started here.
   */
  public static Intent createPreCallIntent(Context context, CallIntentBuilder builder) {
    return PreCallComponent.get(context).getPreCall().buildIntent(context, builder);
  }

  /** Builds a pre-call intent and starts the activity. */
  public static void startPreCallActivity(Context context, CallIntentBuilder builder) {
    // Reuses createPreCallIntent so both entry points build the same intent.
    Intent intent = createPreCallIntent(context, builder);
    DialerUtils.startActivityWithErrorToast(context, intent);
  }
}
