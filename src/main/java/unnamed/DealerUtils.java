/*
 * Picks dealers out of a list by their type string, matched case-insensitively against a seller
 * pair and a preferred pair of names. hasSellerType answers whether any dealer has any of the four
 * types. findPreferredDealer returns the first preferred dealer and falls back to the first
 * seller.
 */
package unnamed;

import com.gm.gemini.model.Dealer;

import java.util.Iterator;
import java.util.List;

final class DealerUtils {
   private static final String[] DEALER_TYPES = new String[]{"SELLER", "Selling Dealer", "PREFERRED", "Preferred Dealer"};

   /**
    * A null or empty list gives false; the search stops at the first match. Preferred types count
    * here as well.
    */
   static boolean hasSellerType(List<? extends Dealer> dealers) {
      boolean isSeller = false;
      if(dealers != null && !dealers.isEmpty()) {
         Iterator iterator = dealers.iterator();

         while(iterator.hasNext()) {
            Dealer dealer = (Dealer)iterator.next();
            String[] types = DEALER_TYPES;
            int length = types.length;
            int index = 0;

            while(true) {
               if(index >= length) {
                  break;
               }

               if(types[index].equalsIgnoreCase(dealer.getType())) {
                  isSeller = true;
                  break;
               }

               ++index;
            }

            if(isSeller) {
               break;
            }
         }
      }

      return isSeller;
   }

   /**
    * Makes two passes, so a preferred type wins over a seller type whatever the order. Example:
    * [Selling Dealer X, PREFERRED Y] returns Y. Returns null if neither kind occurs; the list must
    * not be null.
    */
   static Dealer findPreferredDealer(List<? extends Dealer> dealers) {
      Iterator iterator = dealers.iterator();

      boolean preferred;
      Dealer dealer;
      while(iterator.hasNext()) {
         dealer = (Dealer)iterator.next();
         preferred = "PREFERRED".equalsIgnoreCase(dealer.getType()) || "Preferred Dealer".equalsIgnoreCase(dealer.getType());
         if(preferred) {
            return dealer;
         }
      }

      iterator = dealers.iterator();

      do {
         if(!iterator.hasNext()) {
            return null;
         }

         dealer = (Dealer)iterator.next();
         preferred = "SELLER".equalsIgnoreCase(dealer.getType()) || "Selling Dealer".equalsIgnoreCase(dealer.getType());
      } while(!preferred);

      return dealer;
   }
}
