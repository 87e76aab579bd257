/*
 * Holds the views of one message row so that a recycled row can be rebound without looking them up
 * again.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolderMessage {
    TextView message_synopsis;
    TextView message_time;
    TextView tv_message_time_list;
    ImageView message_pic;
    ImageView icon_message_state_list;
}
