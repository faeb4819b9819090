// Stand-in for the UC Android game SDK (cn.uc.gamesdk): the game's identity given to initSdk.
package cn.uc.gamesdk.open;

/** The game id and screen orientation that initSdk needs under "gameParams". */
public class GameParamInfo {
	private int gameId;
	private UCOrientation orientation;

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getGameId() {
		return gameId;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public UCOrientation getOrientation() {
		return orientation;
	}
}
