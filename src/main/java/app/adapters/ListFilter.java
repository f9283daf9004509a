/*
 * Filters bank entries by name prefix for an OptionListAdapter. Android's Filter calls
 * performFiltering off the main thread to rebuild filteredItems from originalItems, then calls
 * publishResults on the main thread to copy the result into the adapter's items and notify it.
 * Before filtering starts, the caller must set originalItems, filteredItems and adapter.
 * filterMode is fixed at construction and only decides whether entries are read as BankAccount2 or
 * BankAccountInfo.
 */
package app.adapters;

import app.model.BankAccountInfo;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.BankAccount2;

public final class ListFilter extends Filter {
    public ArrayAdapter adapter;
    public ArrayList filteredItems;
    /**
     * 0 reads entries as BankAccount2, and any other value reads them as BankAccountInfo; the
     * matching rule is the same for both.
     */
    public final int filterMode;
    public ArrayList originalItems;

    public ListFilter(int i) {
        this.filterMode = i;
    }

    @Override // android.widget.Filter
    public final FilterResults performFiltering(CharSequence charSequence) {
        switch (this.filterMode) {
            case 0: {
                ArrayList<BankAccount2> filtered = this.filteredItems;
                // The result list is cleared and reused rather than replaced, so the same list
                // object goes back in FilterResults on every call.
                filtered.clear();
                FilterResults filterResults = new FilterResults();
                ArrayList<BankAccount2> original = this.originalItems;
                // A null or empty query returns every original entry.
                if (charSequence == null || charSequence.length() == 0) {
                    filtered.addAll(original);
                } else {
                    // Example: " ab " becomes "AB", which matches a bankName of "Abc Savings"
                    // because both sides are upper-cased. Only a prefix counts, so "bc" would not
                    // match it.
                    String prefix = charSequence.toString().toUpperCase().trim();
                    Iterator it = original.iterator();
                    while (it.hasNext()) {
                        BankAccount2 bankAccount2 = (BankAccount2) it.next();
                        // Each bankName must be non-null, since toUpperCase is called on it.
                        if (bankAccount2.bankName.toUpperCase().startsWith(prefix)) {
                            filtered.add(bankAccount2);
                        }
                    }
                }
                filterResults.values = filtered;
                filterResults.count = filtered.size();
                return filterResults;
            }
            default: {
                ArrayList<BankAccountInfo> filtered = this.filteredItems;
                filtered.clear();
                FilterResults filterResults = new FilterResults();
                ArrayList<BankAccountInfo> original = this.originalItems;
                if (charSequence == null || charSequence.length() == 0) {
                    filtered.addAll(original);
                } else {
                    String prefix = charSequence.toString().toUpperCase().trim();
                    Iterator it = original.iterator();
                    while (it.hasNext()) {
                        BankAccountInfo bankAccountInfo = (BankAccountInfo) it.next();
                        if (bankAccountInfo.bankName.toUpperCase().startsWith(prefix)) {
                            filtered.add(bankAccountInfo);
                        }
                    }
                }
                filterResults.values = filtered;
                filterResults.count = filtered.size();
                return filterResults;
            }
        }
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        switch (this.filterMode) {
            case 0: {
                // The adapter field must hold an OptionListAdapter in both modes.
                OptionListAdapter target = (OptionListAdapter) this.adapter;
                // The adapter's list is emptied first. When nothing matches, the adapter shows no
                // rows and is invalidated instead of refreshed.
                target.items.clear();
                if (filterResults != null && filterResults.count > 0) {
                    target.items.addAll((ArrayList) filterResults.values);
                    target.notifyDataSetChanged();
                } else {
                    target.notifyDataSetInvalidated();
                }
                break;
            }
            default: {
                OptionListAdapter target = (OptionListAdapter) this.adapter;
                target.items.clear();
                if (filterResults != null && filterResults.count > 0) {
                    target.items.addAll((ArrayList) filterResults.values);
                    target.notifyDataSetChanged();
                } else {
                    target.notifyDataSetInvalidated();
                }
                break;
            }
        }
    }
}
