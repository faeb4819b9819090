package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.MapArmy;
import com.hz.actor.Mercenary;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.core.Achieve;
import com.hz.core.AttackCity;
import com.hz.core.Boss;
import com.hz.core.CityFight;
import com.hz.core.CityFightCountry;
import com.hz.core.CleanTasks;
import com.hz.core.Country;
import com.hz.core.Escort;
import com.hz.core.Goods;
import com.hz.core.HeroRank;
import com.hz.core.Item;
import com.hz.core.Mail;
import com.hz.core.Mission;
import com.hz.core.PayDesc;
import com.hz.core.PayInfo;
import com.hz.core.Photo;
import com.hz.core.ShopItem;
import com.hz.core.TowerBattle;
import com.hz.main.GameForm;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The data a UI works on, kept as the UI's object (UIHandler.getUIObject): the shown player, item,
 * mail and so on, free values (intValue1..4, longValue1, object, tempObjArray, tempObjList) and the
 * paging of its list: rows per page, the page shown, the whole list (client paging) or a request
 * per page (server paging, UIAction.requestPageData), and several such lists by key (tabs).
 */
public class UIObject {
	public int intValue1, intValue2, intValue3, intValue4;
	public long longValue1;
	public Object object;
	public Object[] tempObjArray;
	public Vector tempObjList;

	private Player player;
	private MyPet myPet;
	private Model model;
	private NPC npc;
	private ListPlayer listPlayer;
	private Mercenary mercenary;
	private MapArmy mapArmy;
	private Item item;
	private ShopItem shopItem;
	private Mail mail;
	private Mission mission;
	private Country country;
	private CityFight cityFight;
	private CityFightCountry cityFightCountry;
	private AttackCity attackCity;
	private Boss boss;
	private HeroRank heroRank;
	private TowerBattle towerBattle;
	private CleanTasks cleanTasks;
	private Goods goods;
	private PayDesc payDesc;
	private PayInfo payInfo;
	private Photo photo;
	private Achieve achieve;
	private Escort escort;
	private GameForm gameForm;

	private final UIHandler ui;
	private int flagStatus;
	private int status;

	/** Paging: rows per page, page shown, all rows (client data), rows of the page shown, total. */
	private int pageDisplayNum;
	private int pageIndex;
	private Vector pageObjList;
	private Vector curObjList;
	private int totalNum;
	private boolean pageClientData;
	private boolean pageRequestUpdate = true;
	/** Paging states by key (initMultiplePage), and the key in use. */
	private Hashtable multiplePages;

	/** Attaches a new UIObject to the UI (its object). */
	public UIObject(UIHandler _ui) {
		ui = _ui;
		if (ui != null) {
			ui.setObj(this);
		}
	}

	/** The UI's UIObject, made and attached when it has none. */
	public static UIObject getUIObj(UIHandler _ui) {
		UIObject o = _ui.getUIObject();
		return o != null ? o : new UIObject(_ui);
	}

	public UIHandler getUI() {
		return ui;
	}

	public Player getPlayer() {
		return player;
	}

	public void setPlayer(Player _player) {
		player = _player;
	}

	public MyPet getMyPet() {
		return myPet;
	}

	public void setMyPet(MyPet _myPet) {
		myPet = _myPet;
	}

	public Model getModel() {
		return model;
	}

	public void setModel(Model _model) {
		model = _model;
	}

	public NPC getNpc() {
		return npc;
	}

	public void setNpc(NPC _npc) {
		npc = _npc;
	}

	public ListPlayer getListPlayer() {
		return listPlayer;
	}

	public void setListPlayer(ListPlayer _listPlayer) {
		listPlayer = _listPlayer;
	}

	public Mercenary getMercenary() {
		return mercenary;
	}

	public void setMercenary(Mercenary _mercenary) {
		mercenary = _mercenary;
	}

	public MapArmy getMapArmy() {
		return mapArmy;
	}

	public void setMapArmy(MapArmy _mapArmy) {
		mapArmy = _mapArmy;
	}

	public Item getItem() {
		return item;
	}

	public void setItem(Item _item) {
		item = _item;
	}

	public ShopItem getShopItem() {
		return shopItem;
	}

	public void setShopItem(ShopItem _shopItem) {
		shopItem = _shopItem;
	}

	public Mail getMail() {
		return mail;
	}

	public void setMail(Mail _mail) {
		mail = _mail;
	}

	public Mission getMission() {
		return mission;
	}

	public void setMission(Mission _mission) {
		mission = _mission;
	}

	public Country getCountry() {
		return country;
	}

	public void setCountry(Country _country) {
		country = _country;
	}

	public CityFight getCityFight() {
		return cityFight;
	}

	public void setCityFight(CityFight _cityFight) {
		cityFight = _cityFight;
	}

	public CityFightCountry getCityFightCountry() {
		return cityFightCountry;
	}

	public void setCityFightCountry(CityFightCountry _cityFightCountry) {
		cityFightCountry = _cityFightCountry;
	}

	public AttackCity getAttackCity() {
		return attackCity;
	}

	public void setAttackCity(AttackCity _attackCity) {
		attackCity = _attackCity;
	}

	public Boss getBoss() {
		return boss;
	}

	public void setBoss(Boss _boss) {
		boss = _boss;
	}

	public HeroRank getHeroRank() {
		return heroRank;
	}

	public void setHeroRank(HeroRank _heroRank) {
		heroRank = _heroRank;
	}

	public TowerBattle getTowerBattle() {
		return towerBattle;
	}

	public void setTowerBattle(TowerBattle _towerBattle) {
		towerBattle = _towerBattle;
	}

	public CleanTasks getCleanTasks() {
		return cleanTasks;
	}

	public void setCleanTasks(CleanTasks _cleanTasks) {
		cleanTasks = _cleanTasks;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods _goods) {
		goods = _goods;
	}

	public PayDesc getPayDesc() {
		return payDesc;
	}

	public void setPayDesc(PayDesc _payDesc) {
		payDesc = _payDesc;
	}

	public PayInfo getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(PayInfo _payInfo) {
		payInfo = _payInfo;
	}

	public Photo getPhoto() {
		return photo;
	}

	public void setPhoto(Photo _photo) {
		photo = _photo;
	}

	public Achieve getAchieve() {
		return achieve;
	}

	/** Returns this UIObject, so the set can be chained. */
	public UIObject setAchieve(Achieve _achieve) {
		achieve = _achieve;
		return this;
	}

	public Escort getEscort() {
		return escort;
	}

	public void setEscort(Escort _escort) {
		escort = _escort;
	}

	public GameForm getGameForm() {
		return gameForm;
	}

	public void setGameForm(GameForm _gameForm) {
		gameForm = _gameForm;
	}

	public void setFlagStatusBit(boolean flag, int bit) {
		flagStatus = flag ? flagStatus | bit : flagStatus & ~bit;
	}

	public boolean isFlagStatusBit(int bit) {
		return (flagStatus & bit) != 0;
	}

	public void setStatusBit(boolean flag, int bit) {
		status = flag ? status | bit : status & ~bit;
	}

	public boolean isStatusBit(int bit) {
		return (status & bit) != 0;
	}

	/* ------------------------------------------------------------ paging */

	public void setPageDisplayNum(int num) {
		pageDisplayNum = num;
	}

	public int getPageDisplayerNum() {
		return pageDisplayNum;
	}

	/** Client paging: the pages are cut from the list set by setPageObjList. */
	public void setPageClientData(boolean flag) {
		pageClientData = flag;
	}

	public boolean isPageClientData() {
		return pageClientData;
	}

	/**
	 * Server paging: the next getPageData asks the server again; false, a list begun anew (as a tab
	 * switch), also goes back to the first page.
	 */
	public void setPageRequestUpdate(boolean flag) {
		pageRequestUpdate = true;
		if (!flag) {
			pageIndex = 0;
		}
	}

	public void setPageObjList(Vector list) {
		pageObjList = list;
		totalNum = list != null ? list.size() : 0;
	}

	public Vector getPageObjList() {
		return pageObjList;
	}

	/** The rows of the page shown. */
	public Vector getCurObjList() {
		return curObjList;
	}

	public int getTotalNum() {
		return totalNum;
	}

	/** Total set by a server page reply (its whole list's size). */
	public void setTotalNum(int num) {
		totalNum = num;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageCount() {
		if (pageDisplayNum <= 0 || totalNum <= 0) {
			return 1;
		}
		return (totalNum + pageDisplayNum - 1) / pageDisplayNum;
	}

	/** 1-based number of row i of the page shown (rank lists). */
	public int getIndex(int i) {
		return pageIndex * pageDisplayNum + i + 1;
	}

	/** Goes back to the first page and loads it. */
	public boolean getFirstPageData() {
		pageIndex = 0;
		pageRequestUpdate = true;
		return getPageData();
	}

	/** Moves one page on (step 1) or back (step -1) and loads it; false when there is none. */
	public boolean turnPage(int step) {
		int next = pageIndex + step;
		if (next < 0 || (step > 0 && next >= getPageCount())) {
			return false;
		}
		pageIndex = next;
		pageRequestUpdate = true;
		return getPageData();
	}

	/**
	 * Loads the page shown (cut from the client list, or asked from the server) and fills the UI with
	 * it. True when the page has rows.
	 */
	public boolean getPageData() {
		if (pageClientData) {
			curObjList = new Vector();
			if (pageObjList != null) {
				totalNum = pageObjList.size();
				int num = pageDisplayNum > 0 ? pageDisplayNum : totalNum;
				if (pageIndex > 0 && pageIndex * num >= totalNum) {
					pageIndex = (totalNum - 1) / (num > 0 ? num : 1);
				}
				for (int i = pageIndex * num; i < totalNum && i < (pageIndex + 1) * num; i++) {
					curObjList.addElement(pageObjList.elementAt(i));
				}
			}
		} else if (pageRequestUpdate || curObjList == null) {
			Vector list = UIAction.requestPageData(ui, this, pageIndex * pageDisplayNum, pageDisplayNum);
			if (list == null) {
				return false;
			}
			curObjList = list;
		}
		UIAction.updatePageData(ui, this, curObjList);
		return curObjList != null && curObjList.size() > 0;
	}

	/** Sets up a paged list under key (a tab): rows per page, first page, its rows when known. */
	public void initMultiplePage(int key, int displayNum, int startPage, Vector list) {
		if (multiplePages == null) {
			multiplePages = new Hashtable();
		}
		Object[] state = new Object[] { new Integer(displayNum), new Integer(startPage), list };
		multiplePages.put(new Integer(key), state);
	}

	/** Switches to the paged list under key and loads its page. */
	public boolean getMultipleData(int key) {
		if (multiplePages != null) {
			Object[] state = (Object[]) multiplePages.get(new Integer(key));
			if (state != null) {
				pageDisplayNum = ((Integer) state[0]).intValue();
				pageIndex = ((Integer) state[1]).intValue();
				if (state[2] != null) {
					setPageClientData(true);
					setPageObjList((Vector) state[2]);
				} else {
					setPageClientData(false);
					pageRequestUpdate = true;
				}
			}
		}
		return getPageData();
	}
}
