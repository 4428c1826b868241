package com.gm.gemini.core_plugins.account.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;

import java.lang.ref.WeakReference;

/**
 * Info block of the account screen. A dialog shown over it dismisses it: any button of the
 * dialog hides the block last shown.
 */
public class AccountInfoBlock extends InfoBlock {

    private static WeakReference<AccountInfoBlock> shownBlock = new WeakReference<>(null);

    public AccountInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shownBlock = new WeakReference<>(this);
    }

    /**
     * Hides the block last attached to a window; nothing happens when it is gone.
     */
    public static void onDialogClicked() {
        AccountInfoBlock block = shownBlock.get();
        if (block != null) {
            block.setVisibility(GONE);
        }
    }
}
