package com.gm.plugin.nav.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gm.onstar.telenav.pojo.POI;

/**
 * The list of search results. Tapping a row hands its POI to the search listener; the send
 * listener is for sending a POI to the vehicle.
 */
public class ResultsListView extends ListView {

    public interface OnPoiClickListener {
        void onPoiClicked(POI poi);
    }

    private OnPoiClickListener sendPoiClickListener;
    private OnPoiClickListener searchPoiClickListener;

    public ResultsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof POI && searchPoiClickListener != null) {
                    searchPoiClickListener.onPoiClicked((POI) item);
                }
            }
        });
    }

    public void setSendPOIOnClickListener(OnPoiClickListener listener) {
        this.sendPoiClickListener = listener;
    }

    public void setSearchPOIOnClickListener(OnPoiClickListener listener) {
        this.searchPoiClickListener = listener;
    }

    /** Hands the POI of a row to the send listener, as the row's arrow does. */
    public void sendPoi(POI poi) {
        if (sendPoiClickListener != null) {
            sendPoiClickListener.onPoiClicked(poi);
        }
    }
}
