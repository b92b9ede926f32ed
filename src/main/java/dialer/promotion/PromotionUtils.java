package dialer.promotion;

import com.android.dialer.promotion.Promotion;

/** Utility methods for promotions. */
public final class PromotionUtils {

  /** Does nothing. */
  public static void ignorePromotion(Promotion promotion) {

  }
}
