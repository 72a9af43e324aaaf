// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview), which no registry serves
// here: told which entry of an AlertView was picked (o is the AlertView, position as AlertView
// documents).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
