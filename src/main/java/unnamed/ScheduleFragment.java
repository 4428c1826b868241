package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The screen for booking a service appointment. Its arguments name the dealer ("dealer_bac",
 * "dealer_cadc", "country_code") when the request had one, and the offer ("offer") to book; the
 * dealer's scheduling page, posted with the owner's and the vehicle's details, shows in the form
 * view.
 */
public class ScheduleFragment extends Fragment implements ServiceFormPresenter.FormView {
    public ServiceFormPresenter presenter;
    private WebView formView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card's component exists once ScheduleServiceCard.onCreated has run.
        ScheduleServiceCard.getComponent().injectScheduleFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_service, container, false);
        formView = (WebView) view.findViewById(R.id.schedule_service_form);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        presenter.formView = this;
        if (arguments.getString("offer") != null) {
            presenter.lineItems = new ArrayList<>(Collections.singletonList(arguments.getString("offer")));
        }
        presenter.load(arguments.getString("dealer_bac"), arguments.getString("country_code"));
    }

    @Override
    public void onDestroyView() {
        formView = null;
        super.onDestroyView();
    }

    /** The page arrives on the client's thread; it is shown on the main thread. */
    @Override
    public void showForm(final String url, final String html) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (formView != null) {
                    formView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
                }
            }
        });
    }
}
