/*
 * Click handler that builds a product-detail route from the captured carousel item's id, passes it
 * to onOpen and returns Unit.
 */
package app.home.ui;

import com.zalrotor.app.home.data.CarouselItem;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductDetailAction implements Function0 {
   public final Function1 onOpen;
   public final CarouselItem item;

   public ProductDetailAction(Function1 onOpen, CarouselItem item) {
      this.onOpen = onOpen;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // The id is read when the click happens, not at construction, and a null item would throw
      // NullPointerException here.
      this.onOpen.invoke(new ZalrotorRoute.ProductDetail(this.item.getId()));
      return Unit.INSTANCE;
   }
}
