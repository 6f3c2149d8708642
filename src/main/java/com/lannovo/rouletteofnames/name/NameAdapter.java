/*
 * Shows the names of the active list as numbered, editable rows with a delete button each. Row
 * text comes from the static editModelNameArrayContent list and is saved in tinydb under
 * ITEM-<listActiveNumber>-<position>, with the count under LISTSIZE-<listActiveNumber>;
 * listActiveNumber is fixed when the adapter is built. Each edit updates the model and tinydb and
 * hands the whole list to Fragment2. A delete shifts the stored items down before telling
 * Fragment1 and Fragment2 of the new size. A list never drops below two names, and the delete icon
 * takes its disabled look at exactly two.
 */
package com.lannovo.rouletteofnames.name;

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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannovo.rouletteofnames.DB.TinyDB;
import com.lannovo.rouletteofnames.Fragment1;
import com.lannovo.rouletteofnames.Fragment2;
import com.lannovo.rouletteofnames.MainActivity;
import com.lannovo.rouletteofnames.R;

import java.util.ArrayList;

public class NameAdapter extends RecyclerView.Adapter<NameAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Static, so constructing another adapter replaces the list that every instance edits and
     * deletes from.
     */
    public static ArrayList<EditModelName> editModelNameArrayContent;
    private Fragment frag1;
    private Fragment frag2;
    TinyDB tinydb;
    private int listActiveNumber;

    public NameAdapter(Context ctx, ArrayList<EditModelName> editModelNameArrayContent, Fragment frag1, Fragment frag2, int listActiveNumber) {

        inflater = LayoutInflater.from(ctx);
        this.editModelNameArrayContent = editModelNameArrayContent;
        this.frag1 = frag1;
        this.frag2 = frag2;
        this.listActiveNumber = listActiveNumber;

    }

    @Override
    public NameAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_name, parent, false);
        NameAdapter.MyViewHolder holder = new NameAdapter.MyViewHolder(view, frag1, frag2);

        // Set here because the constructor does not; removeAt casts context to MainActivity, so
        // the parent's context must be that activity.
        context = parent.getContext();
        tinydb = new TinyDB(context);

        return holder;
    }

    @Override
    public void onBindViewHolder(final NameAdapter.MyViewHolder holder, final int position) {
        holder.editText.setText(editModelNameArrayContent.get(position).getEditTextValue());
        Log.d("print","yes");
        // Rows number from 1; appending an empty string turns the sum into text.
        holder.contentNumber.setText(position + 1 + "");

        // At exactly two names removeAt refuses to delete, so the icon shows the button as
        // disabled.
        if (editModelNameArrayContent.size()==2){
            holder.butDelete.setImageResource(R.drawable.ic_clear_disabled);
        } else {
            holder.butDelete.setImageResource(R.drawable.ic_clear);
        }

    }

    @Override
    public int getItemCount() {
        return editModelNameArrayContent.size();
    }

    @Override
    public long getItemId(int position) {return position;}

    @Override
    public int getItemViewType(final int position) {return R.layout.item_name;}

    class MyViewHolder extends RecyclerView.ViewHolder {

        protected TextView contentNumber;
        protected ImageButton butDelete;
        protected EditText editText;
        Fragment frag1;
        Fragment frag2;
        MyViewHolder holder;


        public MyViewHolder(View itemView, final Fragment frag1, final Fragment frag2) {

            super(itemView);

            contentNumber = itemView.findViewById(R.id.content_number);
            butDelete = itemView.findViewById(R.id.content_delete);
            butDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.equals(butDelete)) {
                        // Ignores taps while the row has no adapter position.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            removeAt(getAdapterPosition(), holder, frag1, frag2);
                        }
                    }
                    Log.i("Delete Button Clicked", "**********");
                }
            });



            editText = itemView.findViewById(R.id.content_edit);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

            // Same rule as the list titles: one disallowed character, e.g. the dash in a pasted
            // "a-b", drops the whole insert.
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

            // Names may run to 100 characters.
            editText.setFilters(new InputFilter[]{charFilter, new InputFilter.LengthFilter(100)});

            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves normal touch handling, so the field focuses on this
                    // same touch.
                    editText.setFocusableInTouchMode(true);
                    return false;
                }
            });

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){
                        // After focus leaves, the field can't take focus again without a touch.
                        editText.setFocusableInTouchMode(false);
                    }
                }
            });



            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Also fires from setText during binding, so binding rewrites the same value
                    // to the model, Fragment2 and tinydb.
                    editModelNameArrayContent.get(getAdapterPosition()).setEditTextValue(editText.getText().toString());
                    ((Fragment2)frag2).InterfaceListToFragment2(editModelNameArrayContent);
                    // The key uses the list number given to the constructor, e.g. row 2 of list 1
                    // is saved as ITEM-1-2.
                    tinydb.putString("ITEM-"+listActiveNumber+"-"+getAdapterPosition(),editText.getText().toString());
                    Log.i("MYLOG","nameadapter listActiveNumber="+listActiveNumber);
                    Log.i("MYLOG","nameadapter text changed="+editText.getText().toString());

                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

        }

        /**
         * Does nothing unless more than two names remain, keeping the two-name minimum the bound
         * icons show.
         */
        public void removeAt(int position, final MyViewHolder holder, Fragment frag1, Fragment frag2) {
            if (editModelNameArrayContent.size()>2){
                ((MainActivity)context).InterfacePlayClick();
                editModelNameArrayContent.remove(position);
                notifyItemRemoved(position);
                // Rebinds rows from the removed slot onward so their numbers close the gap.
                notifyItemRangeChanged(position, editModelNameArrayContent.size());
                // Reaching two rebinds every row, so rows above the removed one also switch to the
                // disabled icon.
                if (editModelNameArrayContent.size()==2){
                    notifyItemRangeChanged(0, editModelNameArrayContent.size());
                }
                tinydb.putInt("LISTSIZE-"+listActiveNumber,editModelNameArrayContent.size());
                ((Fragment1)frag1).InterfaceColorToAddButton();

                // Shift the stored items after the removed one down by one slot
                for (int i=position;i<editModelNameArrayContent.size();i++){
                    // E.g. removing row 1 of four leaves three: ITEM-<n>-1 takes ITEM-<n>-2 and
                    // ITEM-<n>-2 takes ITEM-<n>-3.
                    tinydb.putString("ITEM-"+listActiveNumber+"-"+i,tinydb.getString("ITEM-"+listActiveNumber+"-"+(i+1)));
                }

                // The old last slot's index equals the new size, so this drops the copy left
                // behind by the shift.
                tinydb.remove("ITEM-"+listActiveNumber+"-"+editModelNameArrayContent.size());
                ((Fragment2)frag2).InterfaceNumberToFragment2(editModelNameArrayContent.size());
                ((Fragment2)frag2).InterfaceListToFragment2(editModelNameArrayContent);
            }
        }
    }
}
