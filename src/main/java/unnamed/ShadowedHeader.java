/*
 * GeminiHeader variant that uses the shadowed_header layout and paints its background on the inner
 * headerLayout view. It also forces a bottom margin of shadow_margin whenever it is given layout
 * params that carry margins.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.GeminiHeader;

public class ShadowedHeader extends GeminiHeader {
   public ShadowedHeader(Context context) {
      super(context);
   }

   public ShadowedHeader(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ShadowedHeader(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.shadowed_header;
   }

   /**
    * Applies the drawable to the headerLayout child, not to this view itself.
    */
   @Override
   protected void setHeaderBackground(Drawable drawable) {
      this.findViewById(R.id.headerLayout).setBackgroundDrawable(drawable);
   }

   /**
    * Overwrites the bottom margin in the caller's own params object before passing it on, so any
    * bottom margin set in XML or code is replaced; other params types pass through unchanged.
    */
   @Override
   public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
      if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
         marginLayoutParams.bottomMargin = this.getContext().getResources().getDimensionPixelSize(R.dimen.shadow_margin);
      }

      super.setLayoutParams(layoutParams);
   }
}
