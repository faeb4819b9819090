// Stand-in for the UC Android game SDK (cn.uc.gamesdk): a result callback.
package cn.uc.gamesdk.open;

public interface UCCallbackListener<T> {
	void callback(int statusCode, T data);
}
