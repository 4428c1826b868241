/*
 * Shows the enrollment title, a formatted enrollment date line and an unenroll button in an info
 * block, driven by an EnrollmentPresenterBase. bind must run before updateVisibility or a button
 * click, because it stores the presenter those methods call. It also makes this block the
 * presenter's listener, fills the header and date, and adds the button. A click on any button
 * calls the presenter's onUnenroll.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockSingleLineHeader;

/**
 * UnenrollmentInfoBlock shows the Smart Driver enrollment title and enrollment date
 * together with an unenroll button.
 */
public class UnenrollmentInfoBlock extends InfoBlock implements InfoBlockButtonIndexListener,
        EnrollmentPresenterBase.PresenterListener {

    private InfoBlockButtonContainer buttons;
    private final InfoBlockSingleLineHeader header;
    private final TextView enrollmentDateText;
    private EnrollmentPresenterBase presenter;

    public UnenrollmentInfoBlock(Context context) {
        this(context, null);
    }

    public UnenrollmentInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.unenrollment_info_block, this);
        header = (InfoBlockSingleLineHeader) findViewById(R.id.unenroll_smartdriver_info_block_header);
        header.setIconVisiblity(GONE);
        setHeaderStyle(context);
        buttons = (InfoBlockButtonContainer) findViewById(R.id.unenroll_smartdriver_info_block_buttons);
        enrollmentDateText = (TextView) findViewById(R.id.enrollment_date_text);
    }

    public final void bind(EnrollmentPresenterBase presenter) {
        this.presenter = presenter;
        this.presenter.listener = this;
        final EnrollmentPresenterBase p = this.presenter;
        String enrolledText = p.resources.getString(R.string.smart_driver_program_overview_sd_enrollment);
        // The enrollment string is used as a format pattern with getFormattedTitle as its
        // argument, so it must hold one matching specifier.
        String enrollmentDateString = String.format(enrolledText, p.getFormattedTitle());
        final String enrollmentTitle = p.getTitle();
        // The title goes to the header, and the formatted line goes to the date text below it.
        onFieldsChanged(enrollmentTitle, enrollmentDateString);
        final int buttonLabel = R.string.smart_driver_unenrollment_unenroll_label;
        // Goes through presenter.listener, which was just set to this block, so the call lands in
        // onVisibilityChanged here.
        this.presenter.listener.onVisibilityChanged(buttonLabel);
    }

    @Override
    public final void onFieldsChanged(String callingPlan, String date) {
        header.setText(callingPlan);
        enrollmentDateText.setText(date);
    }


    @Override
    public final void onVisibilityChanged(int... ids) {
        // Hands every id to the button container, with this block as the click listener.
        buttons.addActionButtons(this, ids);
    }

    private void setHeaderStyle(Context context) {
        // Set Style
        float headerTextSize = (getResources().getDimension(R.dimen.text_size_16sp)) /
                getResources().getDisplayMetrics().density;
        RobotoTypefaces.FontWeight fontWeight = RobotoTypefaces.FontWeight.REGULAR;
        Typeface typeface = RobotoTypefaces.getTypeface(context, fontWeight);
        header.setTypeface(typeface);
        header.setTextSize(headerTextSize);
    }

    /**
     * Shows the block only when the presenter reports that it should be shown.
     */

    public final void updateVisibility() {
        // GONE rather than INVISIBLE, so a hidden block leaves no gap.
        if (presenter.isEntitled()) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    @Override
    public void infoBlockButtonClicked(int buttonIndex) {
        // buttonIndex is not checked, since bind adds only the unenroll button.
        presenter.onUnenroll();
    }
}
