/*
 * Converts a TYRPayResult into a CustomPayParam with embedded RoleInfo and opens the HuosdkManager
 * payment UI with it. The outcome is reported back through TYRSDK.setPayResult. Order number,
 * price, product and role fields are all copied from the result before showPay is called.
 */
package qd;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.listener.OnPaymentListener;
import com.tygrm.sdk.bean.TYRCPUI;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayResult;
import com.tygrm.sdk.cb.IPayCB;
import com.tygrm.sdk.core.TYRSDK;

public class TYPay implements IPayCB
{
    private static final String TAG = "TYPay";

    private Activity mActivity;

    public TYPay(Activity mActivity)
    {
        this.mActivity = mActivity;
    }

    @Override
    public void onCall(TYRPayResult result)
    {
        Log.w(TAG,"pay-----------> "+result.getRelease_order_no());
        
        CustomPayParam customPayParam = new CustomPayParam();
        // The release order number is used twice: as the CP order id here and as ext below.
        customPayParam.setCp_order_id(result.getRelease_order_no());
        // Float.parseFloat throws NumberFormatException for a non-numeric amount and
        // NullPointerException for null, and in either case showPay is never reached.
        customPayParam.setProduct_price(Float.parseFloat(result.getAmount()));// 商品的价格
        // Product id, name and description all receive the product name.
        customPayParam.setProduct_id(result.getProduct_name());// 商品id
        customPayParam.setProduct_name(result.getProduct_name()); // 商品名称
        customPayParam.setProduct_desc(result.getProduct_name()); // 商品描述
        customPayParam.setExchange_rate(200); // 商品兑换游戏币的比例

        String CurrencyName = "";
        // When the CurrencyName sub-SDK parameter is empty, the fixed default below is used.
        // Otherwise the parameter is read a second time and used as is.
        if (TYRSDK.getSubSdkParam().optString("CurrencyName").equals(""))
        {
            CurrencyName = "钻石";
        }
        else
        {
            CurrencyName = TYRSDK.getSubSdkParam().optString("CurrencyName");
        }
        
        Log.w(TAG,"CurrencyName-------------->"+CurrencyName);

        customPayParam.setCurrency_name(CurrencyName); // 游戏币的名称
        customPayParam.setExt(result.getRelease_order_no());

        // cp_userinfo supplies the role name, zone and level, but the role id comes from
        // result.getRoleid().
        TYRCPUI cp_userinfo = result.getCp_userinfo();

        String roleName = cp_userinfo.getRolename();
        String zoneId = cp_userinfo.getZoneid();
        String zoneName = cp_userinfo.getZonename();
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setParty_name(""); // 帮派名称
        roleInfo.setRole_balence(0f); // 游戏币
        roleInfo.setRole_id(result.getRoleid()); // 角色Id（注意：参数为角色id，不是角色名称）
        // Integer.valueOf throws NumberFormatException if the role level is not an integer string.
        roleInfo.setRole_level(Integer.valueOf(cp_userinfo.getRolelevel())); // 角色等级
        roleInfo.setRole_name(roleName); // 角色名称（注意：参数为角色名称，不是角色id）
        roleInfo.setRole_vip(0); // VIP等级
        roleInfo.setServer_id(zoneId); // 服务器Id（注意：参数为区服id，不是区服名称）
        roleInfo.setServer_name(zoneName); // 服务器名称（注意：参数为区服名称，不是区服id）
        // Both times are seconds as strings: 12345678 ms divides to 12345 and becomes "12345". The
        // two currentTimeMillis calls may fall on either side of a second boundary and differ by
        // one.
        roleInfo.setRolelevel_ctime(System.currentTimeMillis() / 1000 + "");
        roleInfo.setRolelevel_mtime(System.currentTimeMillis() / 1000 + "");
        customPayParam.setRoleinfo(roleInfo);// 角色信息

        HuosdkManager.getInstance().showPay(customPayParam,
                new OnPaymentListener()
                {

                    @Override
                    public void paymentSuccess(PaymentCallbackInfo arg0)
                    {
                        // Both outcomes report an empty TYRPayBean, and the payment callback data
                        // is not forwarded.
                        TYRSDK.getInstance().setPayResult(true,
                                new TYRPayBean());
                    }

                    @Override
                    public void paymentError(PaymentErrorMsg arg0)
                    {
                        TYRSDK.getInstance().setPayResult(false,
                                new TYRPayBean());
                    }
                });
    }
}
