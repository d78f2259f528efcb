/*
 * Obtains the MeasurementManager for the base class: when i is 1 it uses getSystemService, and
 * otherwise it uses MeasurementManager.get.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

final public class AdServicesMeasurementImpl extends AdServicesMeasurementBase {

  public AdServicesMeasurementImpl(Context context, int i) {
      super(
          (MeasurementManager)
              (i == 1
                  ? context.getSystemService(MeasurementManager.class)
                  : MeasurementManager.get(context)));
  }
}
