/*
 * Shows the saved name lists as rows, each with a number, an editable title, a size label and a
 * radio button for choosing the active list. Row data comes from the shared
 * editModelListArrayContent list, while tinydb holds the chosen position under
 * LASTSELECTEDPOSITION and each title under LISTNAME-<position>. Typing a title writes it to both
 * places and passes the active list's title to Fragment1. Tapping a radio button saves the
 * position, tells Fragment1 the new number and title, and rebinds every row. The tinydb and
 * context fields are only set in onCreateViewHolder, so binding depends on RecyclerView creating a
 * holder first.
 */
package com.lannovo.rouletteofnames.list;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannovo.rouletteofnames.DB.TinyDB;
import com.lannovo.rouletteofnames.Fragment1;
import com.lannovo.rouletteofnames.R;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Static, so the list handed to the last constructed adapter replaces it for every instance
     * and for any code that reads ListAdapter.editModelListArrayContent.
     */
    public static ArrayList<EditModelList> editModelListArrayContent;
    private Fragment frag1;
    private Fragment frag2;
    TinyDB tinydb;
    private int listActiveNumber;
    /**
     * Index of the chosen row; reloaded from tinydb when a holder is created or bound, and set by
     * a radio tap.
     */
    int lastSelectedPosition;
    String tempListSize;
    int radioButtonCast = 1;

    /**
     * Keeps the fragments for the holders' callbacks; frag1 is later cast to Fragment1, so it must
     * be one. The context field is not set here.
     */
    public ListAdapter(Context ctx, ArrayList<EditModelList> editModelListArrayContent, Fragment frag1, Fragment frag2, int listActiveNumber) {
        inflater = LayoutInflater.from(ctx);
        this.editModelListArrayContent = editModelListArrayContent;
        this.frag1 = frag1;
        this.frag2 = frag2;
        this.listActiveNumber = listActiveNumber;
    }

    @Override
    public ListAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list,parent,false);
        final MyViewHolder holder = new MyViewHolder(view,frag1, frag2);
        // Context and tinydb are taken from the parent here because the constructor does not set
        // them and onBindViewHolder uses both.
        context = parent.getContext();
        tinydb = new TinyDB(context);

        // A stored value of -1 leaves lastSelectedPosition as it was, which is 0 for a fresh
        // adapter.
        if (tinydb.getInt("LASTSELECTEDPOSITION") != -1){
            lastSelectedPosition = tinydb.getInt("LASTSELECTEDPOSITION");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final ListAdapter.MyViewHolder holder, final int position) {

        // Builds the size label, e.g. a list of 5 names shows the listsize string followed by ":
        // 5".
        tempListSize = context.getText(R.string.listsize) + ": " + String.valueOf(editModelListArrayContent.get(position).getEditListSize());

        // Only the row whose position equals the chosen one is checked, and every bind sets the
        // state either way, so a recycled holder never keeps a stale check.
        if (tinydb.getInt("LASTSELECTEDPOSITION") != -1){
            lastSelectedPosition = tinydb.getInt("LASTSELECTEDPOSITION");
            holder.butRadio.setChecked(tinydb.getInt("LASTSELECTEDPOSITION") == position);
        }
        else {
            holder.butRadio.setChecked(lastSelectedPosition == position);
        }


        // The filters are for typed titles; a stored title such as "..." is shown as it is.
        InputFilter[] titleFilters = holder.listTitle.getFilters();
        holder.listTitle.setFilters(new InputFilter[0]);
        holder.listTitle.setText(editModelListArrayContent.get(position).getEditListTitle());
        // Without this restore, later typing in this recycled row would go unfiltered.
        holder.listTitle.setFilters(titleFilters);
        // Rows are numbered from 1, so position 0 shows "1".
        holder.listNumber.setText(String.valueOf(position+1));
        holder.listSize.setText(tempListSize);

    }

    @Override
    public int getItemCount() {return editModelListArrayContent.size();}

    @Override
    public long getItemId(int position) {return position;}

    /**
     * The layout id doubles as the single view type, so all rows share one holder kind.
     */
    @Override
    public int getItemViewType(final int position) {return R.layout.item_list;}


    /**
     * Wires up one row's views and listeners once; the listeners look up the row's current adapter
     * position each time they fire, so a recycled holder acts on whatever row it now shows.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        protected TextView listNumber;
        protected EditText listTitle;
        protected TextView listSize;
        protected ImageButton butEdit;
        protected RadioButton butRadio;

        Fragment frag1;
        Fragment frag2;
        MyViewHolder holder;

        public MyViewHolder(View itemView, final Fragment frag1, Fragment frag2) {

            super(itemView);

            listNumber = itemView.findViewById(R.id.id_list_number);
            listTitle = itemView.findViewById(R.id.id_list_title);
            // The keyboard's action key shows Done rather than starting a new line.
            listTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
            listSize = itemView.findViewById(R.id.id_list_size);
            butEdit = itemView.findViewById(R.id.id_list_edit_button);
            butRadio = itemView.findViewById(R.id.id_list_radio);

            butEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts editing the title the way touching it does
                    listTitle.setFocusableInTouchMode(true);
                    listTitle.requestFocus();
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(listTitle, 0);
                }
            });

            // Rejects the whole inserted chunk if any character is not a letter, digit or space:
            // typing "Anna" passes, but pasting "A-B" inserts nothing. Returning null keeps the
            // input unchanged.
            InputFilter charFilter = new InputFilter() {
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (!Character.isLetter(source.charAt(i)) &&
                                !Character.isDigit(source.charAt(i)) &&
                                !Character.isSpaceChar(source.charAt(i))) {
                            return "";
                        }
                    }
                    return null;
                }};

            // Both filters must accept; the length filter cuts input that would push the title
            // past 40 characters.
            listTitle.setFilters(new InputFilter[]{charFilter, new InputFilter.LengthFilter(40)});

            // Keep the keyboard from opening until the title is touched
            listTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the EditText still handle the touch itself, so it takes
                    // focus and places the cursor as usual.
                    listTitle.setFocusableInTouchMode(true);
                    return false;
                }
            });

            listTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Dropping touch focusability on blur means the title can only be focused
                    // again by a touch or the edit button.
                    if(!hasFocus){
                        listTitle.setFocusableInTouchMode(false);
                        Log.i("TAG", "LIST ITEM LOSE FOCUS");
                    }
                }
            });



            // Fires on every change, including the setText in onBindViewHolder, so binding also
            // writes the title back to the model and tinydb.
            listTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2){}
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The title is saved under this row's position, but Fragment1 is given the
                    // stored title of the selected list, so editing another row resends the
                    // selected list's unchanged title.
                    editModelListArrayContent.get(getAdapterPosition()).setEditListTitle(listTitle.getText().toString());
                    tinydb.putString("LISTNAME-"+getAdapterPosition(), listTitle.getText().toString());
                    Log.i("TAG", "(ON TEXT CHANGE)...lastSelectedPosition = " + lastSelectedPosition);
                    ((Fragment1)frag1).InterfaceListTitleToFragmentOne(tinydb.getString("LISTNAME-"+lastSelectedPosition));
                }
                @Override
                public void afterTextChanged(Editable editable){}
            });


            butRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.equals(butRadio)) {
                        // NO_POSITION means the row is not currently placed in the adapter; the
                        // tap is then ignored.
                        if (getAdapterPosition()!=RecyclerView.NO_POSITION) {
                            Log.i("RADIO Button Clicked","**********");
                            lastSelectedPosition=getAdapterPosition();
                            // Both keys get the same position; onBindViewHolder reads
                            // LASTSELECTEDPOSITION, while LISTACTIVENUMBER is not read in this
                            // class.
                            tinydb.putInt("LASTSELECTEDPOSITION",lastSelectedPosition);
                            tinydb.putInt("LISTACTIVENUMBER",lastSelectedPosition);
                            ((Fragment1)frag1).InterfaceListNumberToFragmentOne(lastSelectedPosition);
                            ((Fragment1)frag1).InterfaceListTitleToFragmentOne(tinydb.getString("LISTNAME-"+lastSelectedPosition));
                            // Rebinds all rows so onBindViewHolder clears the previously checked
                            // radio button.
                            notifyDataSetChanged();
                        }
                    }
                }
            });

        }

    }
}
