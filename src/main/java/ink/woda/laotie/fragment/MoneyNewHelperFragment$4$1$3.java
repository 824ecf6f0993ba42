/*
 * Applies a default-card choice from SelectCardAdapter to the fragment's bank card models and
 * stores the chosen account ID.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.adapter.SelectCardAdapter;

class MoneyNewHelperFragment$4$1$3 implements SelectCardAdapter.DefaultCardClick {
    final MoneyNewHelperFragment$4$1 parent;
    final SelectCardAdapter adapter;

    MoneyNewHelperFragment$4$1$3(MoneyNewHelperFragment$4$1 $outer, SelectCardAdapter adapter) {
        this.parent = $outer;
        this.adapter = adapter;
    }

    @Override // ink.woda.laotie.adapter.SelectCardAdapter.DefaultCardClick
    public void defaultClick(int position, int id) {
        // Flags are rewritten for every card: with three cards and position 1 they become false,
        // true, false; a position outside the list clears all of them.
        for (int x = 0; x < this.parent.outer.fragment.bankCardResModels.size(); x++) {
            this.parent.outer.fragment.bankCardResModels.get(x).setDefault(x == position);
        }
        this.adapter.notifyDataSetChanged();
        this.parent.outer.fragment.bankAccountId = id;
    }
}
