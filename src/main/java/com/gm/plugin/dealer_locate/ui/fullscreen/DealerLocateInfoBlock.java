/*
 * Info block that stacks its children vertically and fills itself with the
 * dealer_locate_info_block layout at construction.
 */
package com.gm.plugin.dealer_locate.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import unnamed.R;


public class DealerLocateInfoBlock extends InfoBlock
{

    public DealerLocateInfoBlock(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        // Passing this as root attaches the layout's views directly to the block.
        LayoutInflater.from(context).inflate(R.layout.dealer_locate_info_block, this);
    }

}
