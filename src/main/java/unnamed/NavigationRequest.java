/*
 * Value object with final fields that describes a navigation: a required route, optional Bundle
 * extras and a set of FragmentOperation flags. Requests come from Builder, whose setRoute rejects
 * null or empty routes, or from the forRoute shortcuts. equals and hashCode both cover all three
 * fields.
 */
package unnamed;

import android.os.Bundle;
import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.EnumSet;

public final class NavigationRequest {
   public final String route;
   public final Bundle extras;
   public final EnumSet<FragmentOperation> flags;

   public NavigationRequest(NavigationRequest.Builder builder) {
      this.route = builder.route;
      this.extras = builder.extras;
      this.flags = builder.flags;
   }

   /**
    * Throws IllegalArgumentException for a null or empty route, by way of setRoute.
    */
   public static NavigationRequest forRoute(String route) {
      return (new NavigationRequest.Builder()).setRoute(route).build();
   }

   public static NavigationRequest forRouteWithExtras(String route, Bundle extras) {
      NavigationRequest.Builder builder = (new NavigationRequest.Builder()).setRoute(route);
      builder.extras = extras;
      return builder.build();
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         NavigationRequest that = (NavigationRequest)o;
         if(!this.route.equals(that.route)) {
            return false;
         } else {
            // Extras may be null on either side, and two null extras count as equal.
            if(this.extras != null) {
               if(!this.extras.equals(that.extras)) {
                  return false;
               }
            } else if(that.extras != null) {
               return false;
            }

            return this.flags.equals(that.flags);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Example: route "a", null extras and no flags give 97, then 31*97+0 = 3007, then 31*3007+0
      // = 93217, since an empty set hashes to 0.
      int result = this.route.hashCode();
      result = 31 * result + (this.extras != null?this.extras.hashCode():0);
      result = 31 * result + this.flags.hashCode();
      return result;
   }

   public static final class Builder {
      String route;
      public Bundle extras;
      /**
       * Starts empty, so a request built without addFlags has an empty, non-null set.
       */
      EnumSet<FragmentOperation> flags = EnumSet.noneOf(FragmentOperation.class);

      /**
       * Preconditions.checkArgument throws IllegalArgumentException with this message when the
       * route is null or empty.
       */
      public final NavigationRequest.Builder setRoute(String route) {
         boolean valid = StringUtils.isNotEmpty(route);
         Preconditions.checkArgument(valid, "navigable route must not be null or empty");
         this.route = route;
         return this;
      }

      /**
       * Adds to the existing set; adding a flag that is already present changes nothing.
       */
      public final NavigationRequest.Builder addFlags(FragmentOperation... addFlags) {
         this.flags.addAll(Arrays.asList(addFlags));
         return this;
      }

      public final NavigationRequest build() {
         return new NavigationRequest(this);
      }
   }
}
