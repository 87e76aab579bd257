/*
 * Holds the five views of one vehicle row, so a reused row skips the lookups.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.queryCompanyFunction.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolderCompanyVeh {
    TextView vehicle_num;
    ImageView car_state;
    TextView company_name;
    TextView data;
    TextView company_address;

}
