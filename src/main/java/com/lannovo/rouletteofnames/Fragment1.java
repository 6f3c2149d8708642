/*
 * Keeps the editable name list of the active saved list and a menu of ten saved lists, all stored
 * in TinyDB under LISTNAME-i, LISTSIZE-i and ITEM-list-index keys, plus LISTACTIVENUMBER.
 * onCreateView wires two RecyclerViews and three buttons. After the add button's first layout pass
 * it picks one of three startup paths: load the saved lists, migrate the older single-list keys,
 * or seed ten empty lists. Adding, deleting and switching lists update the in-memory array, its
 * adapter, the count label and the stored size, and push the count and names to the second pager
 * page through Fragment2 methods. MainActivity is called for click sounds, pager scroll lock,
 * keyboard hiding and an ad after delete-all.
 */
package com.lannovo.rouletteofnames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannovo.rouletteofnames.DB.TinyDB;
import com.lannovo.rouletteofnames.list.EditModelList;
import com.lannovo.rouletteofnames.list.ListAdapter;
import com.lannovo.rouletteofnames.name.EditModelName;
import com.lannovo.rouletteofnames.name.NameAdapter;

import java.util.ArrayList;

/**
 * The overridden interface methods near the bottom take a new title for the active list, a newly
 * chosen list number, and a request to refresh the add button and counters.
 */
public class Fragment1 extends Fragment implements FragmentONEInterface {


    public Fragment1() {
    }

// ##### Fragment Handling #####

    // Main Layout
    ConstraintLayout fragment1;

    // Fragment
    CustomListMenu customListMenu;

    // RecylerView and elements
    private RecyclerView recyclerNameContent;
    private NameAdapter nameAdapter;
    /**
     * Cleared and refilled in place and never reassigned after onCreateView, so the reference
     * given to the adapters and to Fragment2 stays the same object.
     */
    public ArrayList<EditModelName> editModelNameArrayContent;
    EditModelName editModelName;
    Fragment frag1, frag2;
    TextView amount, listTitle;
    /**
     * Index of the saved list on screen, used as the suffix of the LISTSIZE-, LISTNAME- and ITEM-
     * keys. Each adapter is given a copy of this int when it is built, so a changed value reaches
     * the list only through a newly built adapter.
     */
    public int listActiveNumber;

    // Add and Delete Buttons
    Button addButton;
    TextView extended;
    ImageButton deleteButton;

    // List Menu
    TinyDB tinydb;
    ImageButton listMenuButton;
    /**
     * One row per saved slot; the rebuild loops fill exactly ten rows, for slots 0 to 9.
     */
    public ArrayList<EditModelList> editModelListArrayContent;
    EditModelList editModelList;
    public ListAdapter listAdapter;

    // Handle States
    Boolean listMenuVisible = false;
    /**
     * Starts opposite listMenuVisible, and ShowAndHideListMenu flips both together, so the add
     * button is invisible exactly while the list menu is open.
     */
    Boolean addButtonVisible = true;

    // ##### onCreateView #####


    public Fragment1(int contentLayoutId) {
        super(contentLayoutId);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment1, container, false);
        inflater.inflate(R.layout.fragment2, container, false);

        // Interface Setup to Fragment2
        frag1 = requireActivity().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        // Both lookups use the tag format under which a FragmentPagerAdapter registers pages 0 and
        // 1 of the pager. findFragmentByTag returns null for a page not yet added, and the
        // Fragment2 casts later require frag2 to be page 1.
        frag2 = requireActivity().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");

        // Bind IDs
        tinydb = new TinyDB(getContext());
        customListMenu = rootView.findViewById(R.id.custom_list_menu);
        listMenuButton = rootView.findViewById(R.id.id_list_button);
        listTitle = rootView.findViewById(R.id.id_list_title_frag1);
        fragment1 = rootView.findViewById(R.id.fragment1);
        recyclerNameContent = rootView.findViewById(R.id.name_recycler);
        recyclerListContent = rootView.findViewById(R.id.list_recycler);

        editModelNameArrayContent = new ArrayList<>();
        editModelListArrayContent = new ArrayList<>();
        // Both adapters get the value of listActiveNumber at this moment; the startup path may
        // change it later, and then clear() or a menu rebuild supplies a new adapter.
        nameAdapter = new NameAdapter(getContext(), editModelNameArrayContent, frag1, frag2, listActiveNumber);
        listAdapter = new ListAdapter(getContext(), editModelListArrayContent, frag1, frag2, listActiveNumber);
        recyclerNameContent.setAdapter(nameAdapter);
        recyclerListContent.setAdapter(listAdapter);
        recyclerNameContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerListContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Add and Delete initialization
        addButton = rootView.findViewById(R.id.addname);
        deleteButton = rootView.findViewById(R.id.deleteall);
        amount = rootView.findViewById(R.id.amount);
        extended = rootView.findViewById(R.id.extended);
        // Loading waits for the add button's first global layout pass. The listener removes itself
        // before doing anything, so the startup path runs once for this view hierarchy.
        ViewTreeObserver observer = addButton.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    addButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // addOnStart and RemakeToNewList both store NEWSAVEDLIST = 1, so after either
                    // has run once, later starts take the first branch. SAVEDLIST = 1 without
                    // NEWSAVEDLIST leads to migrating the older ITEM-i keys.
                    if (tinydb.getInt("NEWSAVEDLIST") == 1) {
                        addOnLoadList();
                    } else if (tinydb.getInt("SAVEDLIST") == 1) {
                        RemakeToNewList();
                    } else {
                        addOnStart();
                    }
                }
            });
        }

        // Add, Delete and List Button function
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addName(view);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAll(view);
            }
        });
        listMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAndHideListMenu(view);
            }
        });
        return rootView;
    }

    // ##### Methods #####

    public void addName(View view) {

        // Check if Maximum Amount of names has been reached
        if (!(editModelNameArrayContent.size() >= 100)) {
            // Runs only while fewer than 100 names exist. At 100 this block is skipped, but the
            // count label, the extended flag and the list menu below still refresh.
            MainActivity ma = (MainActivity) requireActivity();
            ma.InterfacePlayClick();
            editModelName = new EditModelName();
            // For example, with 5 names positionindex is 5, so the blank name lands at index 5 and
            // Fragment2 and LISTSIZE-active both receive 6. Only the size is stored here; no ITEM-
            // key is written for the new blank entry.
            int positionindex = editModelNameArrayContent.size();
            editModelName.setEditTextValue("");
            editModelNameArrayContent.add(editModelName);
            nameAdapter.notifyDataSetChanged();
            recyclerNameContent.scrollToPosition(positionindex);
            ((Fragment2) frag2).InterfaceNumberToFragment2(positionindex + 1);
            tinydb.putInt("LISTSIZE-" + listActiveNumber, positionindex + 1);
            if (editModelNameArrayContent != null) {
                Log.d("MYLOG", "editModelArrayContent is NOT NULL");
            }
            // The button is greyed only on reaching exactly 100; InterfaceColorToAddButton,
            // addOnLoadName and delete all turn it back to white below that.
            if (editModelNameArrayContent != null && editModelNameArrayContent.size() == 100) {
                addButton.setTextColor(Color.parseColor("#555555"));
            }

        }

        if (editModelNameArrayContent != null) {
            amount.setText("" + editModelNameArrayContent.size());
            // The extended label shows once there are more than 16 names, for example 17, and is
            // hidden again at 16 or fewer.
            if (editModelNameArrayContent.size() > 16) {
                extended.setVisibility(View.VISIBLE);
            } else {
                extended.setVisibility(View.INVISIBLE);
            }
        }

        // Rebuilds the ten menu rows from storage so the active slot's row shows the LISTSIZE just
        // written. A fresh ListAdapter is attached so it carries the current listActiveNumber. The
        // delete dialog and InterfaceColorToAddButton repeat this same rebuild.
        editModelListArrayContent.clear();
        listAdapter = new ListAdapter(getContext(), editModelListArrayContent, frag1, frag2, listActiveNumber);
        recyclerListContent.setAdapter(listAdapter);
        for (int i = 0; i < 10; i++) {
            editModelList = new EditModelList();
            // A slot with no stored title string shows "..." in the menu.
            if (tinydb.getString("LISTNAME-" + i) != null) {
                editModelList.setEditListTitle(tinydb.getString("LISTNAME-" + i));
            } else {
                editModelList.setEditListTitle("...");
            }
            if (Integer.valueOf(tinydb.getInt("LISTSIZE-" + i)) != null) {
                editModelList.setEditListSize(tinydb.getInt("LISTSIZE-" + i));
            } else {
                editModelList.setEditListSize(0);
            }
            editModelListArrayContent.add(editModelList);
            listAdapter.notifyDataSetChanged();
            recyclerListContent.scrollToPosition(editModelListArrayContent.size());
        }
    }

    /**
     * Only plays the click and opens the confirmation; nothing is removed until the positive
     * button is pressed.
     */
    public void deleteAll(View view) {
        MainActivity ma = (MainActivity) requireActivity();
        ma.InterfacePlayClick();
        deleteDialog();
    }

    public void deleteDialog() {
        // The dialog is built with the root layout's context, so it needs the fragment's view to
        // exist.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment1.getContext());
        builder.setTitle(R.string.deleteall);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                MainActivity ma = (MainActivity) requireActivity();
                ma.InterfacePlayClick();
                // Confirming replaces the active list with two blank names, the same starting size
                // addOnStart gives every slot. A new NameAdapter is attached so it carries the
                // current listActiveNumber.
                editModelNameArrayContent.clear();
                nameAdapter = new NameAdapter(getContext(), editModelNameArrayContent, frag1, frag2, listActiveNumber);
                recyclerNameContent.setAdapter(nameAdapter);
                nameAdapter.notifyDataSetChanged();
                ((Fragment2) frag2).InterfaceNumberToFragment2(2);
                // The stored size drops to 2, but ITEM- keys at index 2 and above stay in storage.
                // addOnLoadName reads only indexes below LISTSIZE, so they are not loaded back.
                tinydb.putInt("LISTSIZE-" + listActiveNumber, 2);
                for (int i = 0; i < 2; i++) {
                    editModelName = new EditModelName();
                    editModelName.setEditTextValue("");
                    editModelNameArrayContent.add(editModelName);
                    nameAdapter.notifyDataSetChanged();
                    recyclerNameContent.scrollToPosition(editModelNameArrayContent.size());
                }
                ((Fragment2) frag2).InterfaceNumberToFragment2(2);
                ((Fragment2) frag2).InterfaceListToFragment2(editModelNameArrayContent);
                if (editModelNameArrayContent != null && editModelNameArrayContent.size() < 100) {
                    addButton.setTextColor(Color.parseColor("#ffffff"));
                }
                amount.setText("" + editModelNameArrayContent.size());
                if (editModelNameArrayContent.size() > 16) {
                    extended.setVisibility(View.VISIBLE);
                } else {
                    extended.setVisibility(View.INVISIBLE);
                }

                editModelListArrayContent.clear();
                listAdapter = new ListAdapter(getContext(), editModelListArrayContent, frag1, frag2, listActiveNumber);
                recyclerListContent.setAdapter(listAdapter);
                for (int i = 0; i < 10; i++) {
                    editModelList = new EditModelList();
                    if (tinydb.getString("LISTNAME-" + i) != null) {
                        editModelList.setEditListTitle(tinydb.getString("LISTNAME-" + i));
                    } else {
                        editModelList.setEditListTitle("...");
                    }
                    if (Integer.valueOf(tinydb.getInt("LISTSIZE-" + i)) != null) {
                        editModelList.setEditListSize(tinydb.getInt("LISTSIZE-" + i));
                    } else {
                        editModelList.setEditListSize(0);
                    }
                    editModelListArrayContent.add(editModelList);
                    listAdapter.notifyDataSetChanged();
                    recyclerListContent.scrollToPosition(editModelListArrayContent.size());
                }

                // Reached only on the confirm path, after the names, counters and menu have been
                // rebuilt.
                ma.InterfaceShowAdOnDeleteAll();
            }
        });
        // Declining only plays the click; the names, storage and menu are left as they were.
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                MainActivity ma = (MainActivity) requireActivity();
                ma.InterfacePlayClick();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    // Used if app is loaded for first time
    void addOnStart() {
        // First-run seeding: slot 0 becomes active and all ten slots get the title "..." and size
        // 2 in memory and in storage. No ITEM- keys are written, and listTitle is not set here.
        listActiveNumber = 0;
        tinydb.putInt("LISTACTIVENUMBER", 0);
        for (int i = 0; i < 10; i++) {
            editModelList = new EditModelList();
            editModelList.setEditListTitle("...");
            editModelList.setEditListSize(2);
            tinydb.putInt("LISTSIZE-" + i, 2);
            editModelListArrayContent.add(editModelList);
            listAdapter.notifyDataSetChanged();
            recyclerListContent.scrollToPosition(editModelListArrayContent.size());
            tinydb.putString("LISTNAME-" + i, "...");
        }
        // The screen starts with two blank names, matching the size 2 stored for slot 0.
        for (int i = 0; i < 2; i++) {
            editModelName = new EditModelName();
            editModelName.setEditTextValue("");
            editModelNameArrayContent.add(editModelName);
            nameAdapter.notifyDataSetChanged();
            recyclerNameContent.scrollToPosition(editModelNameArrayContent.size());
        }
        // Marks storage as seeded, so the next onCreateView takes the addOnLoadList path instead
        // of seeding again.
        tinydb.putInt("NEWSAVEDLIST", 1);
        if (editModelNameArrayContent != null && editModelNameArrayContent.size() == 2) {
            addButton.setTextColor(Color.parseColor("#ffffff"));
        }
        amount.setText("" + editModelNameArrayContent.size());
        if (editModelNameArrayContent.size() > 16) {
            extended.setVisibility(View.VISIBLE);
        } else {
            extended.setVisibility(View.INVISIBLE);
        }
    }

    // Used to clean the current view for a new one
    public void clear() {
        // addOnLoadName calls this before refilling, so names from the previous list are dropped.
        // The new NameAdapter picks up any listActiveNumber set just before.
        editModelNameArrayContent.clear();
        nameAdapter = new NameAdapter(getContext(), editModelNameArrayContent, frag1, frag2, listActiveNumber);
        recyclerNameContent.setAdapter(nameAdapter);
    }

    // Used if lists were saved before, otherwise addOnStart is used
    void addOnLoadList() {

        // Load name list from last opened one
        if (tinydb.getInt("LISTACTIVENUMBER") != 0) {
            // A stored value of 0 goes to the else branch, which also picks slot 0, so both
            // branches agree for the first slot.
            Log.d("MYLOG", "LISTACTIVENUMBER is NOT NULL");
            listActiveNumber = tinydb.getInt("LISTACTIVENUMBER");
            Log.d("MYLOG", "listActiveNumber = " + listActiveNumber);
        } else {
            Log.d("MYLOG", "LISTACTIVENUMBER is NULL!!!");
            listActiveNumber = 0;
        }

        // Set Current List Title
        listTitle.setText(tinydb.getString("LISTNAME-" + listActiveNumber));


        // Load up all list titles and sizes
        for (int i = 0; i < 10; i++) {
            // Appends to the menu array without clearing it. Both callers run from the startup
            // listener, just after onCreateView created that array empty, so exactly ten rows
            // result.
            editModelList = new EditModelList();
            if (tinydb.getString("LISTNAME-" + i) != null) {
                editModelList.setEditListTitle(tinydb.getString("LISTNAME-" + i));
            } else {
                editModelList.setEditListTitle("...");
            }
            if (Integer.valueOf(tinydb.getInt("LISTSIZE-" + i)) != null) {
                editModelList.setEditListSize(tinydb.getInt("LISTSIZE-" + i));
            } else {
                editModelList.setEditListSize(0);
            }
            editModelListArrayContent.add(editModelList);
            listAdapter.notifyDataSetChanged();
            recyclerListContent.scrollToPosition(editModelListArrayContent.size());
        }

        // Loads the names only after listActiveNumber has been settled above.
        addOnLoadName();
    }

    // Loads the saved names of the active list
    void addOnLoadName() {

        // Set Current List Title
        listTitle.setText(tinydb.getString("LISTNAME-" + listActiveNumber));

        Log.d("MYLOG", "----LOADING NAMES----");
        Log.d("MYLOG", "listActiveNumber=" + listActiveNumber);
        // Must run before the loop; otherwise the loaded names would be appended to those of the
        // list shown before.
        clear();
        // The stored size alone decides how many ITEM- keys are read.
        Integer listsize = tinydb.getInt("LISTSIZE-" + listActiveNumber);
        Log.d("MYLOG", "listsize=" + listsize);

        // Load and set name list
        for (int i = 0; i < listsize; i++) {
            // For example, listActiveNumber 3 with LISTSIZE-3 = 4 reads ITEM-3-0 through ITEM-3-3,
            // in that order, into the array.
            editModelName = new EditModelName();
            editModelName.setEditTextValue(tinydb.getString("ITEM-" + listActiveNumber + "-" + i));
            editModelNameArrayContent.add(editModelName);
            nameAdapter.notifyDataSetChanged();
            recyclerNameContent.scrollToPosition(editModelNameArrayContent.size());
        }

        // Fragment2 receives the stored count and then the same array object that now holds the
        // loaded names.
        if (listsize != null) {
            ((Fragment2) frag2).InterfaceNumberToFragment2(listsize);
            ((Fragment2) frag2).InterfaceListToFragment2(editModelNameArrayContent);
        }
        if (editModelNameArrayContent != null && editModelNameArrayContent.size() == 100) {
            addButton.setTextColor(Color.parseColor("#555555"));
        }
        amount.setText("" + editModelNameArrayContent.size());
        if (editModelNameArrayContent.size() > 16) {
            extended.setVisibility(View.VISIBLE);
        } else {
            extended.setVisibility(View.INVISIBLE);
        }
        // This last check decides the colour: white below 100 names, grey at 100 or more, whatever
        // the earlier check set.
        if (editModelNameArrayContent.size() < 100) {
            addButton.setTextColor(Color.parseColor("#ffffff"));
        } else {
            addButton.setTextColor(Color.parseColor("#555555"));
        }
    }

    // Interface function that monitors name amount change so that the Add button color is changed
    @Override
    public void InterfaceColorToAddButton() {
        // refresh color for Add Button

        if (editModelNameArrayContent.size() < 100) {
            // Derives the button colour, count label, extended flag and menu rows from the current
            // array and storage. It changes no names and writes nothing to storage.
            addButton.setTextColor(Color.parseColor("#ffffff"));
        } else {
            addButton.setTextColor(Color.parseColor("#555555"));
        }

        amount.setText("" + editModelNameArrayContent.size());
        if (editModelNameArrayContent.size() > 16) {
            extended.setVisibility(View.VISIBLE);
        } else {
            extended.setVisibility(View.INVISIBLE);
        }

        editModelListArrayContent.clear();
        listAdapter = new ListAdapter(getContext(), editModelListArrayContent, frag1, frag2, listActiveNumber);
        recyclerListContent.setAdapter(listAdapter);
        for (int i = 0; i < 10; i++) {
            editModelList = new EditModelList();
            if (tinydb.getString("LISTNAME-" + i) != null) {
                editModelList.setEditListTitle(tinydb.getString("LISTNAME-" + i));
            } else {
                editModelList.setEditListTitle("...");
            }
            if (Integer.valueOf(tinydb.getInt("LISTSIZE-" + i)) != null) {
                editModelList.setEditListSize(tinydb.getInt("LISTSIZE-" + i));
            } else {
                editModelList.setEditListSize(0);
            }
            editModelListArrayContent.add(editModelList);
            listAdapter.notifyDataSetChanged();
            recyclerListContent.scrollToPosition(editModelListArrayContent.size());
        }
    }

    // List Menu Code
    private RecyclerView recyclerListContent;

    // Interface to change the title of the active list
    @Override
    public void InterfaceListTitleToFragmentOne(String newListTitle) {
        // Save new List Title name in list name array
        Log.d("MYLOG", "INTERFACE COMING TITLE=" + newListTitle);
        // Saves the title under the active slot and stores the active number again, then reads the
        // title back from storage, so the header shows exactly what was stored.
        tinydb.putString("LISTNAME-" + listActiveNumber, newListTitle);
        tinydb.putInt("LISTACTIVENUMBER", listActiveNumber);

        // Set new List Title name from list name array
        listTitle.setText(tinydb.getString("LISTNAME-" + listActiveNumber));
    }

    @Override
    public void InterfaceListNumberToFragmentOne(int listnumber) {
        Log.d("MYLOG", "INTERFACE COMING NUMBER=" + listnumber);

        // Set list number active
        listActiveNumber = listnumber;
        // Persisted so that addOnLoadList on the next start reopens this list.
        tinydb.putInt("LISTACTIVENUMBER", listnumber);

        // The keyboard is hidden only when an EditText has focus; getCurrentFocus returns null
        // when nothing in the window is focused.
        View view = this.requireActivity().getCurrentFocus();
        if (view != null && view instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Reloads the names, the header title and Fragment2's copy for the newly chosen slot.
        addOnLoadName();
    }

    // Used once to move the old saved name items into list 1
    void RemakeToNewList() {
        // Set list number active
        listActiveNumber = 0;
        // Moves data from the older layout into slot 0: LISTSIZE becomes LISTSIZE-0, and ITEM-i
        // becomes ITEM-0-i. For example, a stored LISTSIZE of 3 copies ITEM-0, ITEM-1 and ITEM-2
        // to ITEM-0-0, ITEM-0-1 and ITEM-0-2. The old keys are not removed.
        tinydb.putInt("LISTACTIVENUMBER", listActiveNumber);
        Integer listsize = tinydb.getInt("LISTSIZE");
        tinydb.putInt("LISTSIZE-" + listActiveNumber, listsize);

        // Copy old items into list 1
        for (int i = 0; i < listsize; i++) {
            tinydb.putString("ITEM-0-" + i, tinydb.getString("ITEM-" + i));
        }

        // Setting this makes later starts skip the migration. The addOnLoadList call that follows
        // reads back the LISTACTIVENUMBER of 0 stored above.
        tinydb.putInt("NEWSAVEDLIST", 1);

        addOnLoadList();
    }

    // Used to clean up ListMenu from MainActivity onBackPressed
    public void CloseListMenuFromMainActivityBack() {
        // Can only close the menu, never open it, because ShowAndHideListMenu is reached only
        // while the menu is showing.
        if (listMenuVisible) {
            // The view argument is not read by ShowAndHideListMenu, so passing getView() is
            // enough.
            ShowAndHideListMenu(getView());
        }
    }

    // Button function to show list menu
    @SuppressLint("ResourceAsColor")
    public void ShowAndHideListMenu(View view) {
        // The flag is flipped first, and MainActivity is sent the new state.
        // InterfaceViewPagerScrollLock receives false while the menu is open and true once it is
        // closed; the keyboard is hidden on both paths.
        listMenuVisible = !listMenuVisible;
        ((MainActivity) requireActivity()).InterfaceListMenuStateToMainActivity(listMenuVisible);
        if (listMenuVisible == true) {
            ((MainActivity) requireActivity()).InterfaceViewPagerScrollLock(false);
            customListMenu.setVisibility(View.VISIBLE);
            listMenuButton.setBackgroundResource(R.drawable.ic_clear);
            ((MainActivity) requireActivity()).InterfaceHideKeyboardFromFragment1();
        } else {
            ((MainActivity) requireActivity()).InterfaceViewPagerScrollLock(true);
            ((MainActivity) requireActivity()).InterfaceHideKeyboardFromFragment1();
            customListMenu.setVisibility(View.GONE);
            listMenuButton.setBackgroundResource(R.drawable.ic_list_button);
        }

        // Flipped in step with listMenuVisible, so the add button cannot be tapped while the menu
        // covers the names.
        addButtonVisible = !addButtonVisible;
        if (addButtonVisible == true) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.INVISIBLE);
        }
    }
}
