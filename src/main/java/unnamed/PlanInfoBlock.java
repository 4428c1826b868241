/*
 * Info block view that renders a BasePlanPresenter's plan: a two-line header, a bulleted
 * description and a column of buttons, all inflated from one layout. The PlanView methods pass
 * their values on to private setters for those child views. hide removes the whole block.
 * Subclasses set the header icon's visibility through getIconVisibility.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;
import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;

import java.util.Iterator;
import java.util.List;

public abstract class PlanInfoBlock extends InfoBlock implements BasePlanPresenter.PlanView {
   private FontTextView description;
   protected InfoBlockTwoLineHeader header;
   protected VerticalInfoBlockButtons buttons;

   public PlanInfoBlock(Context context) {
      this(context, (AttributeSet)null);
   }

   public PlanInfoBlock(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setOrientation(1);
      this.setFocusableInTouchMode(true);
      LayoutInflater inflater = LayoutInflater.from(context);
      // Inflates with this view as the parent, so the layout's views become its children and the
      // lookups below search them.
      View content = inflater.inflate(R.layout.plan_info_block, this);
      this.header = (InfoBlockTwoLineHeader)content.findViewById(R.id.two_line_header);
      this.description = (FontTextView)content.findViewById(R.id.plan_info_description);
      this.buttons = (VerticalInfoBlockButtons)content.findViewById(R.id.info_block_buttons);
      // Called from the constructor, so a subclass override runs before that subclass's own fields
      // are initialized and must not depend on them.
      this.header.setIconVisiblity(this.getIconVisibility());
   }

   @Override
   public void setInfoBlockHeaderTopText(String headerText) {
      this.setPlanInfoFirstLineText(headerText);
   }

   @Override
   public void setInfoBlockHeaderBottomText(String headerText) {
      this.setPlanInfoSecondLineText(headerText);
   }

   @Override
   public void setInfoBlockDescription(List<String> descriptionList) {
      this.setPlanInfoDescription(descriptionList);
   }

   @Override
   public void hide() {
      // GONE also frees the block's layout space.
      this.setVisibility(View.GONE);
   }

   @Override
   public final void setButtons(InfoBlockButtonIndexListener listener, int... labels) {
      this.buttons.setButtons(listener, labels);
   }

   private void setPlanInfoFirstLineText(String firstLineText) {
      this.header.setHeaderTopText(firstLineText);
   }

   private void setPlanInfoSecondLineText(String secondLineText) {
      this.header.setHeaderBottomText(secondLineText);
   }

   /**
    * Each entry becomes a bullet line that ends in a newline. Example: [A, B] gives "• A\n• B\n",
    * while an empty list leaves the text empty.
    */
   private void setPlanInfoDescription(List<String> descriptionList) {
      StringBuilder sb = new StringBuilder();
      Iterator prodDescIt = descriptionList.iterator();

      while(prodDescIt.hasNext()) {
         String s = (String)prodDescIt.next();
         sb.append("\u2022 ").append(s).append("\n");
      }

      this.description.setText(sb.toString());
   }

   /**
    * Default value passed to the header in the constructor; subclasses can override it to change
    * the icon's visibility.
    */
   public int getIconVisibility() {
      return 8;
   }
}
