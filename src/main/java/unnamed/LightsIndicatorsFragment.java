/*
 * Shows the lights and indicators pages as a three-column grid and opens a page's HTML content
 * when its cell is tapped. onViewCreated reads the data from the fragment arguments, injects the
 * presenter and loader, registers itself as the presenter's view, and has the presenter size the
 * padding and cells from the screen width. showPages builds the adapter with a click handler that
 * maps the tapped cell back to its page, resolves the page link to a local file path, and
 * navigates to the content route with that path and title.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.plugin.owner_manual.enums.DocumentType;
import com.gm.plugin.owner_manual.model.LightsAndIndicators;
import com.gm.plugin.owner_manual.model.LightsAndIndicatorsPage;

import java.io.IOException;

public class LightsIndicatorsFragment extends Fragment implements LightsIndicatorsPresenter.LightsIndicatorsView {
   public LightsIndicatorsPresenter presenter;
   private Context context;
   public ManualUrlProvider htmlLoader;
   private LightsAndIndicators indicators;
   private Navigator navController;
   private RecyclerView recyclerView;
   private View rootView;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle bundle) {
      context = getActivity();
      super.onActivityCreated(bundle);
      rootView = inflater.inflate(R.layout.lights_and_indicators, view, false);
      return rootView;
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      // The hosting activity must be a MainActivityHost, or this cast throws.
      navController = ((MainActivityHost)getActivity()).getNavigator();
      recyclerView = (RecyclerView)this.rootView.findViewById(R.id.gridView);
      recyclerView.setHasFixedSize(true);
      // Three columns, matching the three item widths subtracted in
      // LightsIndicatorsPresenter.computeItemSize.
      GridLayoutManager fixedSizeGridLayoutManager = new GridLayoutManager(context, 3);
      recyclerView.setLayoutManager(fixedSizeGridLayoutManager);
      // Key written by OwnerManualFragment.showLightsAndIndicators; without arguments getArguments
      // returns null and this line throws.
      indicators = (LightsAndIndicators)getArguments().getSerializable("lights_and_indicators");
      // Injection fills presenter and htmlLoader, so it must run before either is used below.
      OwnerManualPlugin.getComponent().injectLightsIndicators(this);
      presenter.view = this;
      LightsIndicatorsPresenter lightsPresenter = presenter;
      LightsAndIndicators data = indicators;
      // Padding is 5% and cell height 15% of the width left after three items: with width 1080 and
      // item width 300, 180 is left, giving padding 9 and height 27.
      lightsPresenter.view.setPadding(lightsPresenter.computeItemSize(0.05f));
      lightsPresenter.view.showPages(data, lightsPresenter.computeItemSize(0.15f));
   }

   @Override
   public final void setPadding(int padding) {
      recyclerView.setPadding(padding, 0, padding, 0);
   }

   @Override
   public final void showPages(LightsAndIndicators data, int itemHeight) {
      // Null data or a null page list shows nothing and leaves any earlier adapter in place.
      if (data != null && data.liPages != null) {
         // Kept in the field because the click handler reads its pages at tap time.
         indicators = data;
         LightsAndIndicatorsAdapter adapter = new LightsAndIndicatorsAdapter(context, htmlLoader, itemHeight, data.liPages, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // The adapter position of the tapped cell indexes liPages, the same list the
               // adapter was given.
               int position = recyclerView.getChildAdapterPosition(view);
               LightsAndIndicatorsPage page = indicators.liPages.get(position);
               // If loading throws, the content route is not opened.
               String filePath = "";
               try {
                  filePath = htmlLoader.filePath(page.link, DocumentType.LI);
               } catch (IOException e) {
                  e.printStackTrace();
                  return;
               }
               String title = page.title;
               Bundle bundle = new Bundle();
               // Same extra keys as OwnerManualFragment.onManualPageSelected, so one content route
               // serves both screens.
               bundle.putString("owner-manual-html-path", filePath);
               bundle.putString("owner-manual-html-title", title);
               NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("ownermanual/showContent");
               builder.extras = bundle;
               NavigationRequest request = builder.build();
               navController.navigate(request);
            }
         });
         recyclerView.setAdapter(adapter);
      }
   }

}
