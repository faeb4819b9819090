/*
 * Builds JSON request bodies for payment calls (pay-way lists, card pay, U point pay, balance) and
 * posts them asynchronously to the controller's pay URL, each with a callback that reports to the
 * caller's SdkListener. It also decodes the server's pay-way configuration into options, service
 * entries, way details and input constraints. If building a request body throws, the listener gets
 * a JSON error event and nothing is posted. The pay and balance calls read the order id from
 * LoginHisDao.currentUser, and the pay calls also read role data from GameSdkManager's payParam; a
 * null user or payParam lands in that same catch. The parse helpers log failures and return partly
 * filled objects instead of throwing.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

import java.util.Vector;

public final class PayService
{	
	/**
	 * One logger serves every method here; getLogger lets other classes in the package write to
	 * it.
	 */
	private static Logger logger=Logger.create("PayCtrl");

	static Logger getLogger()
	{
		return logger;
	}
	
	/**
	 * 查询可用的支付方式
	 * @param requestTag
	 * @param forScreen
	 */
	public static void queryPayWayUsage(int requestTag,SdkListener forScreen)
	{
		JsonObject param=new JsonObject();
		try
		{
			param.put("payway",requestTag);
		}
		catch(Throwable e)
		{
			// Any Throwable while filling the body ends the call here, so the callback is never
			// created.
			logger.log(0,"method=getPayWayLst`state=json err",e);
			forScreen.onEvent(UCSdkEvent.genJsonErrEvt());
			return;
		}

		// The post returns at once; the reply reaches forScreen through UsageCallback, which also
		// keeps the request tag.
		RequestBuilder.postAsync(SdkController.getInstance().payUrl,
				param, "pay.charge.config.paywayUsage",
				new UsageCallback(forScreen, requestTag));
	}
	
	/**
	 * 卡支付
	 * @param cardNo
	 * @param cardPwd
	 * @param wayId
	 * @param amount
	 * @param forScreen
	 */
	public static void cardPay(String cardNo,String cardPwd,
			int wayId,String amount,SdkListener forScreen)
	{
		JsonObject param=new JsonObject();
		try
		{
			//配置请求参数
			param.put("sid",LoginHisDao.currentUser.orderId);
			param.put("payWay",wayId);  //支付方式
			// A non-numeric amount such as "10.5" makes parseInt throw; the catch below turns that
			// into a JSON error event before anything is sent.
			param.put("payAmount",Integer.parseInt(amount));
			param.put("callbackInfo",
					StringUtil.nullToEmpty(GameSdkManager.getInstance().payParam.customInfo));
			param.put("roleId",
					StringUtil.nullToEmpty(GameSdkManager.getInstance().payParam.roleId));
			param.put("roleName",
					StringUtil.nullToEmpty(GameSdkManager.getInstance().payParam.roleName));
			param.put("grade",
					StringUtil.nullToEmpty(GameSdkManager.getInstance().payParam.grade));
			param.put("cardNo",cardNo); 
			param.put("cardPassword",cardPwd); 
			param.put("callbackUrl",""); //SDK回调URL
		}
		catch(Throwable e)
		{
			// The password is written as *** in this log line, while the other inputs appear as
			// given.
			logger.log(0,
					new StringBuffer().
					append("method=cardPay").
					append("`no=").append(cardNo).
					append("`pwd=").append("***").
					append("`wayId=").append(wayId).append("`amount=").append(amount).toString(),e
					);
			
			forScreen.onEvent(UCSdkEvent.genJsonErrEvt());
			return;
		}
		
		//发送请求
		RequestBuilder.postAsync(SdkController.getInstance().payUrl,param,"pay.charge.card.pay",
				new CardPayCallback(wayId, forScreen,cardNo,cardPwd,amount));
	}
	
	/**
	 * U点支付
	 * @param amount
	 * @param serviceName
	 * @param forScreen
	 */
	public static void uPointPay(String amount,String serviceName,
			SdkListener forScreen)
	{
		// Unlike the other calls, the caller picks the service name, and it is passed on to
		// UPointPayCallback as well.
		JsonObject param=new JsonObject();
		try
		{
			//配置请求参数
			param.put("sid",LoginHisDao.currentUser.orderId);
			// The way code is fixed here rather than passed in, and the amount goes under udCount
			// instead of payAmount.
			param.put("payWay",1022);  //支付方式
			param.put("udCount",Integer.parseInt(amount));
			//U点支付回调信息
			param.put("callbackInfo",
					StringUtil.nullToEmpty(GameSdkManager.getInstance().payParam.customInfo));
			param.put("roleId",
					StringUtil.nullToEmpty(GameSdkManager.getInstance().payParam.roleId));
			param.put("roleName",
					StringUtil.nullToEmpty(GameSdkManager.getInstance().payParam.roleName));
			param.put("grade",
					StringUtil.nullToEmpty(GameSdkManager.getInstance().payParam.grade));
			param.put("callbackUrl",""); //SDK回调URL
		}
		catch(Throwable e)
		{
			logger.log(0,
					new StringBuffer().
					append("method=uPointPay").
					append("`amount=").append(amount).toString(),e
					);
			
			forScreen.onEvent(UCSdkEvent.genJsonErrEvt());
			return;
		}
		
		//发送请求
		RequestBuilder.postAsync(SdkController.getInstance().payUrl,
				param,serviceName,
				new UPointPayCallback(forScreen, amount, serviceName));
	}
	
	/**
	 * 查询包含指定支付类型的支付方式
	 * @param payType
	 * @param forScreen
	 */
	public static void queryPayWay(String payType,
			SdkListener forScreen)
	{
		JsonObject param=new JsonObject();
		try
		{
			param.put("ptype",payType);
		}
		catch(Throwable e)
		{
			logger.log(0,
					new StringBuffer().
					append("msg=json put err").
					append("`field=ptype").
					append("`putVal=").
					append(payType).toString(),e);
			forScreen.onEvent(UCSdkEvent.genJsonErrEvt());
			return;
		}
		
		//发送请求
		RequestBuilder.postAsync(SdkController.getInstance().payUrl,
				param,"pay.charge.config.payway",
				new PayWayCallback(forScreen, payType));
	}
	
	/**
	 * 查询U点余额
	 * @param forScreen
	 */
	public static void queryUPoint(SdkListener forScreen)
	{
		JsonObject param=new JsonObject();
		try
		{
			param.put("sid",LoginHisDao.currentUser.orderId);
		}
		catch(Throwable e)
		{
			logger.log(0,"method=queryUPoint",e);
			forScreen.onEvent(UCSdkEvent.genJsonErrEvt());
			return;
		}
		
		// The balance query needs only the order id from the current user.
		RequestBuilder.postAsync(SdkController.getInstance().payUrl,
				param,
				"pay.upiont.up.queryBalance",
				new QueryUPointListener(forScreen));
	}

	/**
	 * 解析支付方式数组
	 * @param array
	 * @return
	 */
	protected static Vector parsePayTypes(JsonArray array)
	{
		// The array must not be null, because its size is read outside the try. An entry that
		// fails to decode is logged with the whole array and skipped. For example, three entries
		// where the second lacks tpcode give two options.
		Vector container=new Vector();
		//解析支付方式
		for(int i=0;i<array.elements.size();i++)
		{
			PayWayOption option=new PayWayOption();
			try
			{
				JsonObject obj=array.getJsonObject(i);
				option.id=obj.getInt("tpcode");
				option.name=obj.getString("tpname");
				//解析支付方式子列表
				option.items=parseWayList(obj.getArray("way"));
				// An option is added only after its sub-list has been parsed, and its items may be
				// null when that list is absent or empty.
				container.addElement(option);
			}
			catch(Throwable e)
			{
				logger.log(0,
						new StringBuffer().
						append("method=decPayType`").
						append("state=failed`").
						append("data=").append(array.toString()).toString(),e);
			}
		}
		return container;
	}
	
	/**
	 * 解析支付方式列表
	 * @param array
	 * @return 数组为空时返回null
	 */
	private static Vector parseWayList(JsonArray array)
	{
		Vector container=null;
		// The result is null, not an empty vector, when the array is null or has no elements, so
		// callers must check for null.
		if(array!=null&&array.elements.size()>0)
		{
			container=new Vector();
		
			for(int i=0;i<array.elements.size();i++)
			{
				// Each entry has its own try, so one bad service entry drops only that entry.
				try
				{
					JsonObject obj=array.getJsonObject(i);
					ServiceInfo si=new ServiceInfo();
					si.id=obj.getInt("id");
					si.name=obj.getString("name");
					si.updateTime=obj.getString("upd");
					si.serviceName=obj.getString("service");
					container.addElement(si);
				}
				catch(Throwable e)
				{
					logger.log(0,
							new StringBuffer().
							append("method=decodeWayLst`").
							append("state=failed`").
							append("data=").append(array.toString()).toString(),e);
				}
			}
		}
		return container;
	}
	
	/**
	 * 解析支付方式下面的子支付方式
	 * @param obj
	 * @return
	 */
	protected static PayWayDetail parseWayDetail(JsonObject obj)
	{
		// On failure the detail keeps the fields set before the failing read. If reading tips
		// fails, wayId and ptCode are set but the tips and all three input configs stay unset. A
		// bad amt, acc or pwd does not stop the others, because each helper catches its own
		// errors.
		PayWayDetail detail=new PayWayDetail();
		try
		{
			detail.wayId=obj.getInt("id");
			detail.ptCode=obj.getJsonObject("ptype").getInt("code");
			
			JsonObject tipsOb=obj.getJsonObject("tips");
			
			detail.headTip=tipsOb.getString("head");
			detail.footTip=tipsOb.getString("foot");
			//解析输入金额的配置
			detail.amountInput=parseAmountInput(obj.getJsonObject("amt"));
			
			//解析账号约束配置
			detail.accountInput=parseInputConstraints(obj.getJsonObject("acc"));
			
			//解析密码约束配置
			detail.pwdInput=parseInputConstraints(obj.getJsonObject("pwd"));
		}
		catch(Throwable e)
		{
			logger.log(0,"method=decWayDetail",e);
		}
		return detail;
	}
	
	/**
	 * 解析金额输入的配置
	 * @param obj
	 * @return
	 */
	private static AmountInput parseAmountInput(
			JsonObject obj)
	{
		AmountInput input=new AmountInput();
		try
		{
			input.label=obj.getString("label");
			input.currency=obj.getString("unit");
			input.defAmount=obj.getInt("default");
			//解析金额列表
			input.amountList=new Vector();
			JsonArray amountArray=obj.getArray("value");
			for(int j=0;j<amountArray.elements.size();j++)
			{
				// Elements are stored as get returns them, with no conversion to numbers.
				input.amountList.addElement(amountArray.get(j));
			}
		}
		catch(Throwable e)
		{
			logger.log(0,"method=decAmountInput",e);
		}
		return input;
	}
	
	/**
	 * 解析账号或密码输入的配置
	 * @param obj
	 * @return
	 */
	private static InputConstraint parseInputConstraints(
			JsonObject obj)
	{
		InputConstraint account =new InputConstraint();
		try
		{
			account.label=obj.getString("label");
			// Only an isnum of 1 sets isNum; any other number clears it.
			account.isNum=(obj.getInt("isnum")==1?true:false);
			account.regxStr=obj.getString("regx");
			// Like amountList, widthList exists even when reading width fails.
			account.widthList=new Vector();
			JsonArray widthArray=obj.getArray("width");
			for(int j=0;j<widthArray.elements.size();j++)
			{
				account.widthList.addElement(widthArray.get(j));
			}
		}
		catch(Throwable e)
		{
			logger.log(0,"method=decInputConstraints",e);
		}
		return account;
	}
}
