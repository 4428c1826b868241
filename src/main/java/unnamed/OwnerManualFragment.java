/*
 * Main owner-manual screen. A view flipper switches among five children: 0 at start and when a PDF
 * opens, 1 for download, 2 for the category list, 3 for the ZIP manual and 4 for search results.
 * Dialogs cover download progress, loading, messages, file size, updates and model choice. The
 * fragment is the presenter's view: onActivityCreated injects the presenter, registers the
 * fragment and starts loading, and the presenter answers through the show and hide methods. Taps
 * on categories, search results and pages go to the presenter or to the navigator, which opens
 * routes with extras in a Bundle. One alertDialog field is shared by the message, file-size and
 * update dialogs.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gm.plugin.owner_manual.model.LightsAndIndicators;
import com.gm.plugin.owner_manual.model.ManualPage;
import com.gm.plugin.owner_manual.model.OwnerManualCategory;
import com.gm.plugin.owner_manual.model.OwnerManualSection;
import com.gm.plugin.owner_manual.ui.fullscreen.OwnerManualSectionListView;

import java.io.File;
import java.util.List;

public class OwnerManualFragment extends Fragment implements BackPressHandler, ManualPageListener, OwnerManualPresenter.OwnerManualView {
   AlertDialog alertDialog;
   private Context context;
   private ConfirmingProgressDialog downloadDialog;
   private ListView manualListView;
   private Navigator navController;
   private LinearLayout noResultLayout;
   public OwnerManualPresenter presenter;
   /**
    * Set in onCreate and cleared as soon as the first load call returns, so only categories shown
    * during that call can trigger the quick-view keyboard.
    */
   private boolean quickViewRequested = false;
   private View rootView;
   private EditText searchField;
   private ScrollView scrollView;
   private OwnerManualSectionListView sectionList;
   private ProgressDialog loadingDialog;
   ViewFlipper viewFlipper;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      MessengerAnalytics.trackScreen(R.string.analytics_screen_view_owner_manual);
      quickViewRequested = true;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle bundle) {
      context = getActivity();
      rootView = inflater.inflate(R.layout.fragment_owner_manual, view, false);
      return rootView;
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      manualListView = (ListView)rootView.findViewById(R.id.manualListView);
      searchField =  (EditText)rootView.findViewById(R.id.searchEditText);
      viewFlipper =  (ViewFlipper)rootView.findViewById(R.id.viewFlipper);
      noResultLayout =  (LinearLayout)rootView.findViewById(R.id.noSearchResultLayout);
      scrollView =  (ScrollView)rootView.findViewById(R.id.scroll);
      sectionList =  (OwnerManualSectionListView)rootView.findViewById(R.id.sectionList);
      sectionList.setCategoryClickDelegate(this);
      // The hosting activity must be a MainActivityHost, or this cast throws.
      navController =  ((MainActivityHost)getActivity()).getNavigator();
      ((Button)view.findViewById(R.id.downloadManual)).setOnClickListener(new DownloadClickListener(this));
      ((Button)view.findViewById(R.id.gotoPDF)).setOnClickListener(new GotoPdfClickListener(this));
      searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public final void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
               MessengerAnalytics.trackEvent(R.string.analytics_manual_search);
            }
         }
      });
      searchField.addTextChangedListener(new TextWatcher() {
         @Override
         public final void afterTextChanged(Editable s) {
         }

         @Override
         public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any text switches to the search-results child and starts a search; emptying the
            // field returns to the category-list child.
            if (s.length() > 0) {
               viewFlipper.setDisplayedChild(4);
               presenter.showSectionsFor(s.toString());
               return;
            }
            viewFlipper.setDisplayedChild(2);
         }
      });
      // Starts on child 0 until the presenter reports what to show.
      viewFlipper.setDisplayedChild(0);
   }

   @Override
   public void onActivityCreated(Bundle bundle) {
      super.onActivityCreated(bundle);
      // The presenter is null until injection, and setView must come before load so the presenter
      // has a view to report to.
      OwnerManualPlugin.getComponent().injectShowManual(this);
      presenter.setView(this);
      presenter.load(quickViewRequested);
      // Cleared after the first load, so a later onActivityCreated on a rebuilt view does not
      // refocus the search field.
      quickViewRequested = false;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      OwnerManualPresenter ownerManualPresenter = presenter;
      // Removes the presenter from its tracker if it is registered there.
      ownerManualPresenter.tracker.removeIfPresent(ownerManualPresenter);
   }

   @Override
   public void onPause() {
      super.onPause();
      // Stops any automatic flipping and hides the keyboard while the screen is not in front.
      viewFlipper.stopFlipping();
      ScrollViews.hideKeyboard(searchField);
   }

   @Override
   public final void startDownload() {
      viewFlipper.setDisplayedChild(1);
   }

   @Override
   public final void showZipManual() {
      viewFlipper.setDisplayedChild(3);
   }

   /**
    * Dismisses only a dialog that exists and is showing, so it is a no-op before the dialog is
    * first built.
    */
   private static void dismissDialog(ProgressDialog dialog) {
      if (dialog != null && dialog.isShowing()) {
         dialog.dismiss();
      }
   }

   @Override
   public final void showProgress() {
      // Built once and reused on later calls; cancelling it runs DownloadCancelListener, which
      // stops the asset loader and leaves the screen.
      if (downloadDialog == null) {
         ConfirmingProgressDialog progressDialog = new ConfirmingProgressDialog(context);
         progressDialog.setMessage(context.getString(R.string.owners_manual_progress_downloading));
         progressDialog.message = context.getString(R.string.owners_manual_dialog_cancel_download);
         progressDialog.setOnCancelListener(new DownloadCancelListener(this));
         downloadDialog = progressDialog;
      }
      downloadDialog.show();
   }

   @Override
   public final void hideProgress() {
      dismissDialog(downloadDialog);
   }

   @Override
   public final void showLoading() {
      if (loadingDialog == null) {
         ProgressDialog progressDialog = new ProgressDialog(context);
         progressDialog.setMessage(context.getString(R.string.owners_manual_dialog_loading));
         // Cannot be cancelled by the user, so it stays until hideLoading.
         progressDialog.setCancelable(false);
         loadingDialog = progressDialog;
      }
      loadingDialog.show();
   }

   @Override
   public final void hideLoading() {
      dismissDialog(loadingDialog);
   }

   @Override
   public final void showCategories(List<OwnerManualCategory> categoryList, LightsAndIndicators lightsAndIndicators) {
      searchField.setVisibility(View.VISIBLE);
      viewFlipper.setDisplayedChild(2);
      Bundle arguments = getArguments();
      // Focus and keyboard only when the arguments carry quickview true, as
      // QuickViewSearchClickListener sets, and while the first load call is still running.
      if ((arguments != null && arguments.getBoolean("quickview") ? 1 : 0) != 0 && quickViewRequested) {
         searchField.requestFocus();
         ScrollViews.showKeyboard(searchField);
      }
      OwnerManualPresenter ownerManualPresenter = presenter;
      // True only for a non-null data object with a non-null page list holding at least one page.
      Boolean valueOf = Boolean.valueOf(lightsAndIndicators != null && lightsAndIndicators.liPages != null && lightsAndIndicators.liPages.size() > 0);
      // Runs before the adapter and click listener are built, and all three get the same list
      // object, so any change the presenter makes is seen by both and rows match click positions.
      ownerManualPresenter.addIndicatorsCategory(categoryList, valueOf);
      CategoryAdapter adapter = new CategoryAdapter(categoryList, context);
      manualListView.setAdapter(adapter);
      manualListView.setOnItemClickListener(new CategoryItemClickListener(this, categoryList, lightsAndIndicators));
   }

   @Override
   public final void showLightsAndIndicators(LightsAndIndicators lightsAndIndicators) {
      Bundle bundle = new Bundle();
      // Key read back by LightsIndicatorsFragment.onViewCreated.
      bundle.putSerializable("lights_and_indicators", lightsAndIndicators);
      NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("ownermanual/showLightsIndicators");
      builder.extras = bundle;
      NavigationRequest request = builder.build();
      navController.navigate(request);
   }

   @Override
   public final void openPage(String pageTitle, ManualPage page) {
      onManualPageSelected(pageTitle, page);
   }

   @Override
   public final void showCategory(OwnerManualCategory category) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("owner-manual-category", category);
      NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("ownermanual/showSection");
      builder.extras = bundle;
      NavigationRequest request = builder.build();
      navController.navigate(request);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      ScrollViews.hideKeyboard(searchField);
      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void showFileSizeMessage(final String size) {
      DialogOption positiveOption = new DialogOption(getString(R.string.global_dialog_continue), new ContinueDialogListener(this));
      DialogOption negativeOption = new DialogOption(getString(R.string.global_dialog_cancel), new FileSizeCancelListener(this));
      // Continue goes to ContinueDialogListener, which starts the download; Cancel goes to
      // FileSizeCancelListener. The dialog is kept in alertDialog, so showMessage stays silent
      // while it is open.
      alertDialog = DialogBuilder.createDialogFromButtons(size, new DeleteLocationDialogBuilder(getContext(), negativeOption, positiveOption));
      alertDialog.show();
   }

   @Override
   public final void showPdf(File pdfFile) {
      // The flipper is reset before the viewer starts, so it is reset even when no PDF viewer is
      // found.
      viewFlipper.setDisplayedChild(0);
      try {
         Uri pdfUri = Uri.fromFile(pdfFile);
         Intent pdfIntent = new Intent("android.intent.action.VIEW");
         pdfIntent.setDataAndType(pdfUri, "application/pdf");
         pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(pdfIntent);
         // Goes back only after a viewer started; on ActivityNotFoundException the screen stays
         // and a message is shown instead.
         navController.goBack();
      } catch (ActivityNotFoundException e) {
         e.toString();
         showMessage(getString(R.string.owners_manual_message_cannot_view_pdf));
      }
   }

   private void showMessage(String message) {
      // Does nothing while alertDialog is still visible, so a second message, or one that arrives
      // while a file-size or update dialog is open, is dropped.
      if (alertDialog == null || !alertDialog.isShowing()) {
         DialogOption option = new DialogOption(getString(R.string.global_dialog_ok), new MessageOkListener(this));
         alertDialog = DialogBuilder.createNeutralDialog(context, message, option);
         alertDialog.show();
      }
   }

   @Override
   public final void showNoVehicle() {
      showMessage(getString(R.string.owners_manual_label_no_owner_manual_for_vehicle));
   }

   @Override
   public final void showNoManual() {
      showMessage(getString(R.string.owners_manual_message_cannot_find_pdf));
   }

   @Override
   public final void showDownloadError() {
      showMessage(getString(R.string.owners_manual_label_error_downloading_owner_manual));
   }

   @Override
   public final void showNoConnection() {
      showMessage(getString(R.string.owners_manual_dialog_install_failed));
   }

   @Override
   public final void showOfflineError() {
      showMessage(getString(R.string.label_error_705_2));
   }

   @Override
   public final void showModelVariants(String[] models) {
      ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, models);
      TextView title = (TextView)LayoutInflater.from(getActivity()).inflate(R.layout.dialog_title, null);
      title.setText(R.string.owners_manual_dialog_model_variant_message);
      // A tapped model is reported to ModelVariantClickListener, which also holds the models
      // array; backing out of the dialog goes to CancelListener.
      new AlertDialog.Builder(getActivity()).setCustomTitle(title).setAdapter(adapter, new ModelVariantClickListener(this, models)).setOnCancelListener(new CancelListener(this)).create().show();
   }

   /**
    * Used by the download-cancel and offline-update-cancel listeners to leave the screen.
    */
   final void closeManual() {
      navController.goBack();
   }

   @Override
   public final void onManualPageSelected(String title, ManualPage page) {
      // The presenter turns the page into the HTML file path that the content route opens.
      String filePath = presenter.getPageHtml(page);

      Bundle bundle = new Bundle();
      bundle.putString("owner-manual-html-path", filePath);
      bundle.putString("owner-manual-html-title", title);
      NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("ownermanual/showContent");
      builder.extras = bundle;
      NavigationRequest request = builder.build();
      navController.navigate(request);
      // Hides the keyboard, since the page may have been chosen from search results.
      ScrollViews.hideKeyboard(searchField);
   }

   @Override
   public final void showSections(List<OwnerManualSection> sections) {
      viewFlipper.setDisplayedChild(4);
      sectionList.setSections(sections);
      // An empty result hides the scroll view and shows the no-result layout instead.
      if (sections.size() > 0) {
         noResultLayout.setVisibility(View.GONE);
         scrollView.setVisibility(View.VISIBLE);
         return;
      }
      noResultLayout.setVisibility(View.VISIBLE);
      scrollView.setVisibility(View.GONE);
   }

   @Override
   public final void showCachedManual() {
      // Online update prompt: Download goes to CachedUpdateDownloadListener, and Not now goes to
      // UpdateNotNowListener, which clears the presenter's cache.
      showUpdateDialog(new CachedUpdateDownloadListener(this), new UpdateNotNowListener(this));
   }

   /**
    * Builds the update-available dialog and stores it in alertDialog, so showMessage stays silent
    * while it is open.
    */
   private void showUpdateDialog(DialogInterface.OnClickListener onClickDownloadListener, DialogInterface.OnClickListener onClickCancelListener) {
      DialogOption positiveOption = new DialogOption(getString(R.string.owners_manual_label_download), onClickDownloadListener);
      DialogOption negativeOption = new DialogOption(getString(R.string.owners_manual_button_not_now), onClickCancelListener);
      DeleteLocationDialogBuilder builder = new DeleteLocationDialogBuilder(getContext(), negativeOption, positiveOption);
      alertDialog = DialogBuilder.createDialogFromButtons(R.string.owners_manual_label_update_available, builder);
      alertDialog.show();
   }

   @Override
   public final void showCachedManualOffline() {
      // Offline update prompt: download deletes the cached files and downloads them again, while
      // cancel closes the screen.
      showUpdateDialog(new UpdateDownloadListener(this), new UpdateCancelListener(this));
   }

   @Override
   public boolean onBackPressed() {
      // Setting empty text fires onTextChanged, which flips back to the category list; this method
      // always returns false.
      searchField.setText("");
      return false;
   }

}
