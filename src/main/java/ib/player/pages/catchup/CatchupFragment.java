package ib.player.pages.catchup;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.ListAdapter;
import app.focus.PeriodicTask;
import app.functions.Action;
import app.ui.binding.FragmentCatchupBinding;
import app.ui.list.CatchupEpgAdapter;
import app.ui.list.ChannelGridState;

import ib.player.base.BaseFragment;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.pages.MainActivity;

import io.realm.T_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CatchupFragment extends BaseFragment {

    public int focusedPanel;
    public int[] lastSelectedPositions;
    public int selectedChannelIndex;
    public int selectedCategoryIndex;
    public int selectedEpgPosition;

    public T_2 channels;
    public List epgEvents;
    public ArrayList channelItems;
    public ArrayList categories;
    public List<CategoryModel> categoryList;
    public ListAdapter channelAdapter;
    public CatchupEpgAdapter epgAdapter;
    public ListAdapter rowAdapter;

    public ChannelGridState tabs;
    public MainActivity mainActivity;
    public FragmentCatchupBinding binding;

    public int epgPosition;
    public Handler handler;
    public PeriodicTask loader;

    public SimpleDateFormat dayFormat, timeFormat;

    @Override
    public final native View w(LayoutInflater inflater, ViewGroup container);
    @Override
    public final native void v(Bundle savedInstanceState);
    @Override
    public final native void B();
    @Override
    public final native boolean restoreFocus();
    @Override
    public final native void C();
    @Override
    public final native boolean onKeyEvent(KeyEvent event);
    @Override
    public final native void refreshContent();
    public final native void showCategories(List list);
    public final native void setupViews();
    public final native void openCategory(int position);
    public final native void updateProgramInfo();
    public final native void runAction(Action action);
    public final native void loadData();
    public final native void loadProgramGuide(EPGChannel channel, int channelIndex, int dayIndex);
    public final native void refreshChannels();
    public final native void showChannelLockDialog(EPGChannel channel, int position, int action);

    // Names other callers use: ActionHandler (kind 2) categoryIndex/episodeIndex, ChannelQueue
    // selectedCategory/selectedChannel, PeriodicTask (22) scrollHandler.
    public int categoryIndex;
    public int episodeIndex;
    public int selectedCategory;
    public int selectedChannel;
    public Handler scrollHandler;
}
