package belrinex;

/**
 * 可描述的，提供实例的描述信息接口
 *	
 */
public interface Describable {
	/**
	 * 返回实例的描述信息
	 */
	public String describe();
}
