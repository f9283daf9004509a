/*
 * Opens the top-up transfer screen for one member from a list row. It passes the member's code,
 * name, firm name, mobile number, commission and balance as extras, then finishes the current
 * screen with a slide animation. Kind 0 sets the page type to topuptransfer and any other kind
 * sets it to lowebal; nothing else differs.
 */
package app.recharge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvador.R;
import com.belvador.dashboard.TopupTransfer;

import app.model.MemberInfo;

public final class TopupTransferClickListener implements View.OnClickListener {
    public final int kind;
    public final BillAdapter holder;
    public final MemberInfo member;

    public TopupTransferClickListener(BillAdapter holder, MemberInfo member, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The holder's context is cast to Activity for the animation and finish calls, so
                // this listener works only when rows are built with an activity context.
                Intent intent = new Intent(this.holder.context, TopupTransfer.class);
                intent.putExtra("membercode", this.member.memberCode);
                intent.putExtra("membername", this.member.memberName);
                intent.putExtra("memberfname", this.member.firmName);
                intent.putExtra("membermob", this.member.mobileNumber);
                intent.putExtra("memberdiscount", this.member.commission);
                intent.putExtra("memberbalance", this.member.balance);
                intent.putExtra("pagetype", "topuptransfer");
                // The transition override comes right after startActivity, where Android applies
                // it to this launch. Finishing afterwards closes the list screen, so Back does not
                // return to it.
                this.holder.context.startActivity(intent);
                ((Activity) this.holder.context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                ((Activity) this.holder.context).finish();
                return;
            default:
                Intent intent2 = new Intent(this.holder.context, TopupTransfer.class);
                intent2.putExtra("membercode", this.member.memberCode);
                intent2.putExtra("membername", this.member.memberName);
                intent2.putExtra("memberfname", this.member.firmName);
                intent2.putExtra("membermob", this.member.mobileNumber);
                intent2.putExtra("memberdiscount", this.member.commission);
                intent2.putExtra("memberbalance", this.member.balance);
                intent2.putExtra("pagetype", "lowebal");
                this.holder.context.startActivity(intent2);
                ((Activity) this.holder.context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                ((Activity) this.holder.context).finish();
                return;
        }
    }
}
