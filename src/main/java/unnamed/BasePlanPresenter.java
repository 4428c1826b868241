/*
 * Fills a PlanView info block from the marketing category that the current vehicle holds for the
 * subclass's category code, and opens the subclass's SSO route when asked to navigate. bindView is
 * the entry point: it stores the view, then shows either the product name with its expiration date
 * or an inactive label, and sets one action button. A missing category hides the block. Subclasses
 * supply the category code, labels, route name, route and title resource.
 */
package unnamed;

import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.Vehicle;

import java.util.List;

public abstract class BasePlanPresenter implements InfoBlockButtonIndexListener, RouteListener {
   protected final StringResolver resources;
   protected final PlanHelper helper;
   /**
    * Fixed at construction from condition.isMet(); it chooses getFirstLabel over getSecondLabel
    * for the inactive header.
    */
   protected final boolean useFirstLabel;
   protected BasePlanPresenter.PlanView listener;
   private final UserSettingsHolder settingsHolder;
   private final Navigator navigator;
   private final Config settings;

   public BasePlanPresenter(UserSettingsHolder settingsHolder, NbmPlanCondition condition, StringResolver resources, Navigator navigator, PlanHelper helper, Config settings) {
      this.settingsHolder = settingsHolder;
      this.resources = resources;
      this.navigator = navigator;
      this.helper = helper;
      this.useFirstLabel = condition.isMet();
      this.settings = settings;
   }

   /**
    * Needs bindView to have set listener first. Example: hasProduct true gives the visit label as
    * the only button, false gives the shop-now label.
    */
   public void updateButtonLabel(boolean hasProduct) {
      int actionLabel = hasProduct?R.string.wifi_button_label_visit_onstar:R.string.company_store_button_shop_now;
      this.listener.setButtons(this, new int[]{actionLabel});
   }

   /**
    * Must run before updateButtonLabel or showExpirationDate, since those write to listener. The
    * category is looked up once here, so later changes in settings need another bindView call to
    * show.
    */
   public final void bindView(BasePlanPresenter.PlanView view) {
      this.listener = view;
      MarketingCategoryInfo categoryInfo = this.findCategory(this.getCategoryCode());
      if(categoryInfo != null) {
         this.listener.setInfoBlockDescription(categoryInfo.serviceNames);
         // hasProductName splits an active plan, shown by product name and expiry, from an
         // inactive one, shown with a placeholder label and the inactive text.
         if(categoryInfo.hasProductName) {
            this.showHeaderTopText(categoryInfo.productName);
            this.showExpirationDate(categoryInfo);
         } else {
            this.showHeaderTopText(this.useFirstLabel?this.getFirstLabel():this.getSecondLabel());
            this.showHeaderBottomText(this.resources.getString(R.string.nbm_plan_label_inactive));
         }

         this.updateButtonLabel(categoryInfo.hasProductName);
      } else {
         this.listener.hide();
      }

   }

   private void showHeaderTopText(String top) {
      this.listener.setInfoBlockHeaderTopText(top);
   }

   /**
    * Repeats the lookup that bindView does and reports hasProductName of the result.
    */
   public final boolean isPlanActive() {
      MarketingCategoryInfo categoryInfo = this.findCategory(this.getCategoryCode());
      return categoryInfo.hasProductName;
   }

   protected void showExpirationDate(MarketingCategoryInfo categoryInfo) {
      String undashedDate = categoryInfo.expirationText;
      // Example: an empty or null expirationText puts the dashes string into the expiration-date
      // format in place of a date.
      String expirationDate = StringUtils.isEmpty(undashedDate)?this.resources.getString(R.string.global_dynamic_dashes):undashedDate;
      String expDate = this.resources.getString(R.string.onstar_plan_label_expiration_date, new String[]{expirationDate});
      this.showHeaderBottomText(expDate);
   }

   private void showHeaderBottomText(String bottom) {
      this.listener.setInfoBlockHeaderBottomText(bottom);
   }

   /**
    * Returns null when there is no current vehicle or the vehicle has no category for that code;
    * otherwise wraps the category in a new MarketingCategoryInfo each call.
    */
   public MarketingCategoryInfo findCategory(CategoryCode wsCategory) {
      UserSettingsHolder holder = this.settingsHolder;
      Vehicle vehicle = holder.settings.getCurrentVehicle();
      if(vehicle != null) {
         MarketingCategory category = holder.settings.getMarketingCategory(wsCategory, vehicle);
         if(category != null) {
            return new MarketingCategoryInfo(category);
         }
      }

      return null;
   }

   /**
    * True only for the two labels that updateButtonLabel can set.
    */
   protected static boolean isActionLabel(int label) {
      return label == R.string.wifi_button_label_visit_onstar || label == R.string.company_store_button_shop_now;
   }

   /**
    * Builds a request for getNavigableRoute whose extras are a login bundle carrying the route
    * name, the url, the title from getStringResId and the config. setRoute throws
    * IllegalArgumentException if the subclass returns a null or empty route.
    */
   @Override
   public final void navigate(String url) {
      String titleText = this.resources.getString(this.getStringResId());
      NavigationRequest.Builder builder = (new NavigationRequest.Builder()).setRoute(this.getNavigableRoute());
      builder.extras = SsoLoginFragment.buildLoginBundle(this.getRouteName(), url, titleText, this.settings);
      NavigationRequest request = builder.build();
      this.navigator.navigate(request);
   }

   public abstract CategoryCode getCategoryCode();

   public abstract String getFirstLabel();

   public abstract String getSecondLabel();

   public abstract String getRouteName();

   public abstract int getStringResId();

   public abstract String getNavigableRoute();

   /**
    * Does nothing by default; subclasses can override it to react to the labels set by
    * updateButtonLabel.
    */
   @Override
   public void infoBlockButtonClicked(int buttonLabel) {
   }

   public interface PlanView {
      void setInfoBlockHeaderTopText(String text);

      void setInfoBlockHeaderBottomText(String text);

      void setInfoBlockDescription(List<String> description);

      void setButtons(InfoBlockButtonIndexListener listener, int... labels);

      void hide();
   }
}
