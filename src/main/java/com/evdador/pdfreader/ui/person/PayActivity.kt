/*
 * Sells membership tiers: it loads price tiers from the server, shows them in a grid and lets the
 * user pick Alipay or WeChat before paying. The pay button first checks the stored login state and
 * reads the member id, then asks the server for an order and passes it to the chosen payment SDK.
 * The Alipay result returns through mHandler from a worker thread, and the WeChat result arrives
 * through the LiveDataBus key WECHAT_PAY_SUCCESS. On success, both paths query the order on the
 * server, store VIP state in SpUtils, post PAY_SUCCESS and show a confirm dialog that closes the
 * screen.
 */
package com.evdador.pdfreader.ui.person

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseApplication
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.LoginBean
import com.evdador.pdfreader.bean.OrderAliBean
import com.evdador.pdfreader.bean.OrderInfoBean
import com.evdador.pdfreader.bean.PayRulsetBean
import com.evdador.pdfreader.bean.PriceBean
import com.evdador.pdfreader.databinding.ActivityPayBinding
import com.evdador.pdfreader.net.ApiObserver
import com.evdador.pdfreader.net.ApiRepo
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.net.Response
import com.evdador.pdfreader.tools.appTools.TextsTool
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.tools.payTools.PayResult
import com.evdador.pdfreader.ui.adapter.PayPriceAdapter
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description: 支付中心
 */
class PayActivity: BaseBindingActivity<ActivityPayBinding>(), ConfirmDialog.OnDiaLogClickListener {
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PayActivity::class.java))
        }
    }

    /**
     * Set from the stored LoginBean on a pay click or after LOGIN_SUCCESS, and must be set before
     * payVip, since order creation and QueryOrder both send it.
     */
    private var mMemberId: String?=null
    /**
     * Filled when a WeChat order is created; the WeChat result observer reads it with !!, so it
     * must be set before a "1" result is handled.
     */
    private var mOrderInofBean : OrderInfoBean? =null
    private var payAdapter: PayPriceAdapter?=null
    /**
     * Both dialogs are built lazily on first use; ConfirmDialog gets this activity as its
     * listener, so its buttons call onConfirmSureListener and onConfirmCloseListener.
     */
    internal val mHintDialogFragment: HintDialog by lazy {
        HintDialog(this)
    }
    internal val mConfirmDialog: ConfirmDialog by lazy {
        ConfirmDialog(this, this)
    }
    private var mUserStates=""

//    用户支付方式：true-支付宝，false-微信
    private var payByAli=true
    /**
     * order_info_Ali is the signed string handed to payV2, and order_no_Ali is the number the
     * handler later uses to query the order.
     */
    private var order_info_Ali=""
    private var order_no_Ali=""
    private val SDK_PAY_FLAG = 1
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage can observe LiveData and show dialogs.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what === SDK_PAY_FLAG) {
                // msg.obj is the map returned by payV2 on the worker thread in payAli.
                val payResult = PayResult(msg.obj as Map<String, String>)
                val resultStatus: String = payResult.resultStatus
                // Only the status string "9000" leads to a server check; any other status shows
                // the failure hint.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // VIP state is written only after the server confirms the order by
                    // order_no_Ali, not from the client status alone.
                    ApiRepo.QueryOrder(this@PayActivity, mMemberId,order_no_Ali)
                        .observe(this@PayActivity, object : ApiObserver<PayRulsetBean>() {
                            override fun onSuccess(response: Response<PayRulsetBean>) {
                                SpUtils.put("USER_STATES","USER_STATES_VIP")
                                SpUtils.put("USER_VIP_TIME",response.data.v_t.toString())
                                //发送支付成功消息
                                LiveDataBus.get().with("PAY_SUCCESS").postValue(response.data.v_t.toString());
                                mConfirmDialog.showDiaLog("提示","支付成功！","我知道了")
                            }

                            override fun onFailure(code: Int, msg: String) {
                                mHintDialogFragment.showDiaLog("支付失败！请联系工作人员！\n$msg")
                            }
                        })
                } else {//失败的回调
                    mHintDialogFragment.showDiaLog("支付失败！")
                }
            }
        }
    }
    override fun onInitData() {
        //初始化适配器
        payAdapter=PayPriceAdapter()
        // A tap marks the tapped tier as selected and refreshes the price text on the pay button.
        payAdapter?.setOnItemClickListener { adapter, view, position ->
            //设置item选中状态
            payAdapter?.notifyPayState(position)
            //更新支付按钮的状态
            changePayView()
        }

        //设置布局管理器为网格布局类型，设置每行显示三个item
        binding.mRecyclerView.layoutManager= GridLayoutManager(this,3)
        binding.mRecyclerView.adapter=payAdapter
        //请求数据
        getVipPriceData()
        //获取消息
        getLiveDataBus()

    }

    override fun onInitView() {
        initToolbar(binding.toolbar, "支付中心")
        //设置协议的跳转
        TextsTool.showTextViewLightRecord(this,binding.tvAgreement,
            arrayListOf("《支付协议》"),
            arrayListOf(View.OnClickListener {
                AgreementActivity.startActivity(this,"支付协议")
            })
        )

    }

    override fun onInitClick() {
        // payByAli starts as true, so Alipay is chosen until WeChat is tapped; each tap swaps the
        // two selection icons.
        binding.weChatPay.setOnClickListener {
            payByAli=false
            binding.aLiPaySelect.setImageResource(R.drawable.unselect)
            binding.weChatSelect.setImageResource(R.drawable.select)
        }
        binding.aLiPay.setOnClickListener {
            payByAli=true
            binding.aLiPaySelect.setImageResource(R.drawable.select)
            binding.weChatSelect.setImageResource(R.drawable.unselect)
        }



        binding.viewPay.setOnClickListener {
            //获取登录状态
            mUserStates=SpUtils.get("USER_STATES","USER_STATES_NOTLOGIN") as String
            //验证用户是否登录
            if (mUserStates=="USER_STATES_NOTLOGIN"){
                // Logged-out users go to LoginActivity and payment stops here; the LOGIN_SUCCESS
                // observer resumes it after login.
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
                return@setOnClickListener
            }
            //获取用户信息
            mMemberId=(SpUtils.readObject("USER_BEAN",LoginBean::class.java) as LoginBean).memberId
            //支付
            payVip()
        }

    }

    private fun payVip() {
        if (payByAli){
            //阿里支付
            payAli()
        }else{
            //微信支付
            payWechat()
        }
    }

    private fun getVipPriceData() {
        ApiRepo.getConfigMsg(this).observe(this,object : ApiObserver<ArrayList<PriceBean>>(){
            override fun onSuccess(response: Response<ArrayList<PriceBean>>?) {
                // Tiers are sorted by amount from high to low, so the default selection at index 0
                // is the most expensive tier.
                val priceList = response?.data?.sortedByDescending { it.amount }
                //将新的列表显示在界面上
                payAdapter?.setList(priceList)
                //设置默认选中
                payAdapter?.notifyPayState(0)
                //更新支付按钮的状态
                changePayView()
            }

            // On failure the grid stays empty and the button text is not updated.
            override fun onFailure(code: Int, msg: String?) {

            }

        })
    }

    /**
     * @Description 改变支付按钮的文字
     */
    private fun changePayView() {

        // The amount is divided by 100 for display; for example, amount 1990 with name "年卡" shows
        // "立即抢购￥19.9(年卡)".
        payAdapter?.selectedPayState?.let {
            //更改按钮显示的详情
            binding.viewPay.text = "立即抢购￥${it.amount.toDouble()/100}(${it.name})"
        }
    }
    
    private fun payAli() {
        // If no tier is selected, the id is null and toString yields the text "null", which is
        // sent as the tier id.
        val mId= payAdapter?.selectedPayState?.id.toString()
        ApiRepo.Ali_Pay(this,mMemberId,mId).observe(this,object : ApiObserver<OrderAliBean>(){
            override fun onSuccess(response: Response<OrderAliBean>) {
                order_info_Ali= response.data.order_info.toString()
                order_no_Ali= response.data.order_no.toString()
                // payV2 blocks while the Alipay flow runs, so it runs on a new thread and its
                // result is posted back to mHandler.
                val payRunnable = Runnable {
                    val alipay = PayTask(this@PayActivity)
                    val result = alipay.payV2(order_info_Ali, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                val payThread = Thread(payRunnable)
                payThread.start()
            }

            // A failed order request shows nothing, and the user stays on the screen.
            override fun onFailure(code: Int, msg: String?) {

            }
        })

    }
    //微信支付
    private fun payWechat() {
        //检测是否安装了微信客户端
        if (BaseApplication.wxApi != null && !BaseApplication.wxApi!!.isWXAppInstalled) {
            mHintDialogFragment.showDiaLog("您还未安装微信客户端！")
            return
        }
        val mId= "${payAdapter?.selectedPayState?.id}"
        ApiRepo.Wechat_pay(this,mMemberId,mId).observe(this,object : ApiObserver<OrderInfoBean>(){
            override fun onFailure(code: Int, msg: String?) {
                mHintDialogFragment.showDiaLog("支付失败！")
            }

            override fun onSuccess(response: Response<OrderInfoBean>) {
                mOrderInofBean=response.data
                // The WeChat order number is also saved under wechat_pay_no in SpUtils.
                SpUtils.put("wechat_pay_no",response.data.order_no.toString())

                val runnable = Runnable {


                    // The request is built from the fields the server returned for this order,
                    // with the fixed package value "Sign=WXPay".
                    val wechatPayReq = PayReq()
                    wechatPayReq.appId = mOrderInofBean!!.order_info?.appid
                    wechatPayReq.partnerId = mOrderInofBean!!.order_info?.partnerid

                    wechatPayReq.prepayId = mOrderInofBean!!.order_info?.prepayid
                    wechatPayReq.packageValue = "Sign=WXPay"
                    wechatPayReq.nonceStr = mOrderInofBean!!.order_info?.noncestr
                    wechatPayReq.timeStamp = mOrderInofBean!!.order_info?.timestamp
                    wechatPayReq.sign = mOrderInofBean!!.order_info?.sign
                    BaseApplication.wxApi?.sendReq(wechatPayReq)

                }
                val payThread = Thread(runnable)
                payThread.start()
            }
        })

    }

    /**
     * 创建观察者监听登录成功和微信支付回调
     */
    private fun getLiveDataBus() {
        // After a login started from the pay button, this reloads the member id and pays with the
        // current tier and method, so the user does not tap again.
        LiveDataBus.get().with("LOGIN_SUCCESS", String::class.java).observe(this
        ) {
            //获取用户信息
            mMemberId=(SpUtils.readObject("USER_BEAN",LoginBean::class.java) as LoginBean).memberId
            payVip()

        }
        LiveDataBus.get().with("WECHAT_PAY_SUCCESS", String::class.java)
            .observe(this) {

                // Result codes arrive as strings: "2" means the user cancelled and "1" means
                // WeChat reported success; any other value is ignored.
                if (it=="2"){//取消支付
                    mHintDialogFragment.showDiaLog("取消支付！")
                }
                if (it=="1"){//支付成功
                    // As with Alipay, VIP state is granted only after the server confirms the
                    // order created in payWechat.
                    ApiRepo.QueryOrder(this, mMemberId,mOrderInofBean!!.order_no)
                        .observe(this, object : ApiObserver<PayRulsetBean>() {
                            override fun onSuccess(response: Response<PayRulsetBean>) {
                                SpUtils.put("USER_STATES","USER_STATES_VIP")
                                SpUtils.put("USER_VIP_TIME",response.data.v_t.toString())
                                //发送支付成功消息
                                LiveDataBus.get().with("PAY_SUCCESS").postValue(response.data.m_id.toString());
                                mConfirmDialog.showDiaLog("提示","支付成功！","我知道了")
                            }

                            override fun onFailure(code: Int, msg: String) {
                                mHintDialogFragment.showDiaLog("支付失败！请联系工作人员！\n$msg")
                            }
                        })
                }
            }
    }
    override fun onConfirmSureListener() {
        // The 500 ms delay runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before finish runs.
        lifecycleScope.launch {
            delay(500)
            finish()

        }
    }


    /**
     * Closing the confirm dialog leaves the screen open.
     */
    override fun onConfirmCloseListener() {

    }

}
