package com.hz.main;
import com.hz.actor.Model;
import com.hz.actor.Monster;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Item;
import com.hz.core.PlayerBag;
import com.hz.core.Skill;
import com.hz.map.GameMap;
import com.hz.net.Message;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/*NPC相关、战斗相关，场景障碍处理以及其余属性等等的处理*/
public class GameWorld
{

	public static int head;

	public static int tail;

	private static NPC[] npcList;

	public static Vector shopList;

	public static Player myPlayer = null;
	public static GameMap gameMap = null;

	public static Hashtable otherModels = new Hashtable();

	public static Vector globalControlList = new Vector();

	private static Hashtable suitList = new Hashtable();

	public static Hashtable monsterList = new Hashtable();

	public static int pointNPCID = -1;

	public static Vector playerEventList = new Vector();

	public static void addMonster(Monster monster)
	{
		if( monster != null )
		{
			Integer key = new Integer( monster.getId() );
			monsterList.put( key, monster );
		}
	}

	/**
	 * Runs only the head control of the queue on each call. The next one starts only after this
	 * one reaches status 2 and is removed. The returned stage is 0 unless a control finished on
	 * this call.
	 */
	public static int executeGlobalControlList( )
	{
		int controlStage = 0;
		if( globalControlList != null && globalControlList.size( ) > 0 )
		{
			Control c = ( Control ) globalControlList.elementAt( 0 );
			c.execute( );
			if( c.isStatus( 2 ) )
			{
				globalControlList.removeElement( c );
				controlStage = c.controlStage;
				// In a battle stage with world setting 2, the finished control's stage is not
				// passed on.
				if( GameCanvas.isBattleStage( ) && isWorldSetting( 2 ) )
				{
					controlStage = 0;
				}
			}
		}
		return controlStage;
	}

	public static void addGlobelControl( Control c )
	{

		if( c != null )
		{
			globalControlList.addElement( c );
		}
	}


	public static boolean isHaveGlobelControl(int type)
	{
		boolean result = false;
		if(globalControlList != null )
		{
			for(int i=0;i<globalControlList.size();i++)
			{
				Control control = ( Control )globalControlList.elementAt( i );
				if(control != null && control.type == type )
				{
					return true;
				}
			}
		}
		return result;
	}

	/**
	 * Unless world setting 2 is on, pending controls of type 81 are dropped first, so only the
	 * newest stage change stays queued.
	 */
	public static void changeStage(int newStage)
	{
		if( !isWorldSetting(2) )
		{
			Control.removeControlByType( globalControlList, 81 );
		}
		Control c = Control.createChangeStage( newStage );
		addGlobelControl( c );
	}

	public static void clearAllData()
	{
		Model.myHeadSprite = null; // 头像

		myPlayer = null;
		gameMap = null;

		clearUIData( );

		playerEventList = new Vector();
		shopList = null;

		suitList.clear( );

		ChatMsg.allChatMsg = new Vector();
		ChatMsg.tempTalkMsgList = new Vector();

		MsgHandler.allClear( );

		GameCanvas.escort = null;
		GameCanvas.attackCity = null;

		ResourceHandler.allClear( );
		GameCanvas.cleanBattleData( );
		
		GameView.signSetBig = null;
		
		allClear( );
		WorldPanel.gameworldPanelUI = null;
		System.gc( );
	}

	public static void clearUIData( )
	{
	}

	public static void allClear( )
	{
		NPC.clearHideNPCs( );
		
		npcList = null;
		otherModels.clear( ); // 其他人

		WorldPanel.myMoveVector.removeAllElements( );

		if( monsterList == null )
		{
			monsterList = new Hashtable( );
		}
		monsterList.clear( );
	}

	public static void addModel( Model model )
	{
		if( otherModels != null && model != null )
		{
			// The own player is never stored here; getModel returns it through myPlayer instead.
			if( myPlayer == null || model.getId( ) != myPlayer.getId( ) )
			{
				otherModels.put( new Integer( model.getId( ) ), model );
			}
		}
	}

	public static Model getModel( int id )
	{
		return ( myPlayer != null && id == myPlayer.getId( ) ? ( Model ) myPlayer : ( otherModels == null ? null
				: ( Model ) otherModels.get( new Integer( id ) ) ) );
	}

	public static void removeModel( int id )
	{
		if( otherModels != null )
		{
			otherModels.remove( new Integer( id ) );
		}
	}

	public static void logicOtherModels( )
	{
		if( otherModels != null )
		{
			Enumeration _en = otherModels.elements( );
			while( _en.hasMoreElements( ) )
			{
				Model m = ( Model ) _en.nextElement( );
				if( m != null )
				{
					m.logicPlayer( );
				}
			}
		}
	}

	public static void checkNPCRelaMissions( boolean isWait )
	{
		checkNPCRelaMissions( false, isWait );
	}

	public static void checkNPCRelaMissions( boolean isReset, boolean isWait )
	{
		NPC.clearHideNPCs( );
		
		if( npcList != null )
		{
			int length = npcList.length;
			for( int i = 0; i < length; i++ )
			{
				NPC npc = npcList[ i ];
				if( npc != null )
				{
					if( isReset )
					{
						npc.resetVisibleData( );
					}
					npc.checkRelaMissionVisible( );
					npc.checkSetHidePlayer();
				}
			}
			if( isReset )
			{
				GameWorld.hideMonsterNearMyPlayer( );
				if( gameMap != null )
				{
					gameMap.arrowGuideList = null;
				}
			}
			
			// Sprite requests and the camera reset run only when a list is loaded.
			FragmentData.doMapSpriteRequest(isWait, false);
			
			WorldPanel.initCamera( );
		}
	}

	public static boolean logicNPCs( )
	{
		if( npcList != null && myPlayer != null )
		{
			// NPC logic is paused while any UI is open. The method always returns false.
			if( !UIHandler.hasUI( ) )
			{
				int length = npcList.length;
				for( int i = 0; i < length; i++ )
				{
					NPC npc = npcList[ i ];
					if( npc != null )
					{
						npc.logic( );
					}
				}
			}
		}
		return false;
	}
	
	/**隐藏离主角很近的怪物*/
	public static void hideMonsterNearMyPlayer(){		
		// Hides type-1 NPCs whose source tile is within a Manhattan distance of 2 of the player.
		// With the player at (5,5), a source at (6,6) gives 2 and is hidden, and (7,6) gives 3 and
		// is not.
		if(npcList != null && myPlayer != null ){
			int gx = myPlayer.getGx();
			int gy = myPlayer.getGy();
			
			for(int i=0;i<npcList.length;i++){
				NPC npc = npcList[ i ];
				if( npc != null && npc.npcType == 1 )
				{					
					int disX = Math.abs(gx - npc.sourceGx);
					int disY = Math.abs(gy - npc.sourceGy);
					if( disX + disY <= 2 ){
						npc.hide( false );
					}
				}
			}
		}
	}

	public static final void doJumpRebornMap( )
	{
		doJumpMap( -1 );
	}

	public static final void doJumpMap( int mapID )
	{
		doJumpMap( mapID, false );
	}

	public static final void doJumpMap( int mapID, boolean isMini )
	{
		if( myPlayer != null )
		{
			if( myPlayer.isShopMode( ) )
			{
				UIHandler.alertMessage( "摆摊中不能跳图" );
			}
			else
			{
				// Asking for the current map does nothing, so no jump message is sent and the
				// stage does not change.
				if( GameWorld.getCurMapID( ) != mapID )
				{
					MsgHandler.jumpMapMsg = MsgHandler.createJumpMapMessage( mapID, 0 );
					changeStage(52);
				}
			}
		}
	}

	public static void setNPCList( NPC[] _npcList )
	{
		NPC.clearHideNPCs( );
		
		// A null list becomes an empty array, so later loops treat "no NPCs" the same as "none
		// loaded".
		if( _npcList == null )
		{
			npcList = new NPC[ 0 ];
		}
		else
		{
			npcList = _npcList;
			NPC.initNPCListData( _npcList );
		}
	}

	public static NPC[] getNPCList() {
		return npcList;
	}

	public static NPC getNpcByID( int _id, boolean isCheckVisible )
	{
		if( npcList != null )
		{
			int length = npcList.length;
			for( int i = 0; i < length; i++ )
			{
				NPC npc = npcList[ i ];
				if( npc != null && ( !isCheckVisible || npc.isVisible( ) ) && npc.getId( ) == _id )
				{
					return npc;
				}
			}
			return null;
		}
		return null;
	}
	
	public static NPC getNpcByID( int _id )
	{
		return getNpcByID( _id, false );
	}	
	

	public static NPC getNPC( int gx, int gy )
	{
		if( npcList != null )
		{
			int length = npcList.length;
			for( int i = 0; i < length; i++ )
			{
				NPC npc = npcList[ i ];
				if( npc != null && npc.isVisible( ) )
				{
					// Type-8 NPCs match anywhere in their jump area, and all other types only on
					// their own tile. The first visible match in array order wins.
					if( npc.npcType == 8 )
					{
						if( npc.isInJumpMapArea( gx, gy ) )
						{
							return npc;
						}
					}
					else
					{
						if( gx == npc.getGx( ) && gy == npc.getGy( ) )
						{
							return npc;
						}
					}
				}
			}
			return null;
		}
		return null;
	}

	public static boolean handleNPCMouse( int px, int py )
	{
		if( npcList != null )
		{
			boolean isPlayerShow = false;
			
			if (myPlayer != null )
			{
				// With setting bit 32768 set, the player is hidden and does not walk. A tapped NPC
				// then fires its event at once. Otherwise the player walks toward the tap and only
				// pointNPCID is recorded.
				if( myPlayer.isSettingBit( 32768 ) )
				{ // 主角隐藏，无法操作，而不是点任务！
					isPlayerShow = false;
				}
				else
				{ 
					isPlayerShow = true;
				}
				if( isPlayerShow )
				{
					WorldPanel.updatePlayerMove( myPlayer, px, py ); // 自动寻路
				}
			}
			// Reset on every tap, so a tap that misses every NPC clears the earlier target.
			pointNPCID = -1;
			int length = npcList.length;
			for( int i = 0; i < length; i++ )
			{
				NPC npc = npcList[ i ];
				if( npc != null && npc.isVisible( ) && npc.isEnable( ) )
				{
					int[] touch = NPC.getNPCTouch( npc.touch_x, npc.touch_y, npc.touch_w, npc.touch_h, true );
					if( Tool.rectIn( touch[ 0 ], touch[ 1 ], touch[ 2 ], touch[ 3 ], px, py ) )
					{
						if( !isPlayerShow )
						{
							GameWorld.handleNPCEvent( npc );
						}
						else
						{
							pointNPCID = npc.getId( );
						}
						GameView.setPointerNPC( touch[ 0 ], touch[ 1 ], touch[ 2 ], touch[ 3 ] );
						return true;
					}
				}
			}
			return false;
		}
		else
		{
			return false;
		}
	}

	public static boolean handleNPCEvent( NPC npc )
	{
		boolean result = false;
		// Type-4 NPCs never react. Tab status 65536 needs defaultNpcImg to be loaded. The result
		// is true even when a type-1 NPC has no battle ID and nothing is sent.
		if( npc != null && npc.npcType != 4 && ( !npc.isTabStatus( 65536 ) || GameView.defaultNpcImg != null ) )
		{
			if( npc.npcType == 1 )
			{
				if( !Tool.isArrayIndexOutOfBounds( 0, npc.battleID ) )
				{
					doAskBattle( npc.battleID[ 0 ], npc.getId( ) );
				}
			}
			else
			{
				NPC.doNpc( npc );
			}

			result = true;
		}
		return result;
	}

	public static Skill getSkillById( Vector skillList, int id, int level )
	{
		if( skillList != null )
		{
			for( int i = 0; i < skillList.size( ); i++ )
			{
				Skill skill = ( Skill ) skillList.elementAt( i );
				if( skill != null && skill.id == id && skill.level == level )
				{
					return skill;
				}
			}
			return null;
		}
		return null;
	}

	public static Hashtable createMonsterAIHash( Vector xlsDataList )
	{
		Hashtable hashtable = new Hashtable( );
		if( xlsDataList != null )
		{
			for( int i = 0; i < xlsDataList.size( ); i++ )
			{
				String[] xlsData = ( String[] ) xlsDataList.elementAt( i );
				// Rows are grouped by the id in column 1 and keep their input order. Rows shorter
				// than two columns are skipped.
				if( xlsData != null && xlsData.length > 1 )
				{
					int id = Tool.parseInt( xlsData[ 1 ] );
					Integer key = new Integer( id );
					Vector aiVector = ( Vector ) hashtable.get( key );
					if( aiVector == null )
					{
						aiVector = new Vector( );
						hashtable.put( key, aiVector );
					}
					aiVector.addElement( xlsData );
				}
			}
		}
		return hashtable;
	}

	public static void doAskBattle( int groupID, int npcID )
	{
		Message msg = MsgHandler.createBattleAskMsg( groupID, npcID ); // 请求战斗
		if( !MsgHandler.waitForRequest( msg ) )
		{}
	}

	public static void processBattleAskMember(Message msg)
	{
		byte result = msg.getByte( );
		if( result < 0 )
		{
			UIHandler.errorMessage( msg.getString( ) );
		}
		else
		{
			byte max = msg.getByte( );
			short numPeople = msg.getShort( );
			// The %U slots are filled in order: the people on the map first, then the number still
			// awaited.
			String info = Utilities.manageString(
					"本场战斗有一定难度，现时正为你自动分配队伍。\n\n现时本地图人数为/c990000%U/p人\n目前还需要等待/c990000%U/p人\n\n如果等待时间过长，你可以尝试/c005500呼唤战友/p或/c005500呼唤好友/p",
					new String[] { numPeople + "", max + "" } );
			UIHandler.updateDataToMenuMessageUI( info );
		}
	}
	
	public static void processBattleAsk( Message msg )
	{
		if( msg != null )
		{
			// Fields are read in the order the message carries them: result byte, then max byte,
			// people short, npc byte and group short. A negative result carries an error text.
			// Zero opens nothing.
			byte result = msg.getByte( );
			if( result < 0 )
			{
				UIHandler.errorMessage( msg.getString( ) );
			}
			else if( result != 0 )
			{
				byte max = msg.getByte( );
				short numPeople = msg.getShort( );
				byte npcID = msg.getByte( );
				short groupID = msg.getShort( );
				String info = Utilities.manageString(
						"本场战斗有一定难度，现时正为你自动分配队伍。\n\n现时本地图人数为/c990000%U/p人\n目前还需要等待/c990000%U/p人\n\n如果等待时间过长，你可以尝试/c005500呼唤战友/p或/c005500呼唤好友/p",
						new String[] { numPeople + "", max + "" } );

				UIHandler.closeAllUI( );

				Vector menuList = new Vector( );
				Vector eventList = new Vector( );

				Tool.addChoiceMenu( menuList, "呼唤战友", eventList, 25241 );
				Tool.addChoiceMenu( menuList, "呼唤好友", eventList, 25242 );
				Tool.addChoiceMenu( menuList, "单独挑战", eventList, 25243 );
				Tool.addChoiceMenu( menuList, "退出等待", eventList, 25244 );

				UIHandler uiHandler = UIHandler.createMenuMessageUI( info, menuList, eventList,
						( byte ) 1, 6 );
				UIObject uiObj = UIObject.getUIObj( uiHandler );
				// The menu events 25241 to 25244 read the group, map and NPC back from these
				// fields.
				uiObj.intValue1 = groupID; // 组队ID
				uiObj.intValue2 = getCurMapID( ); // mapID
				uiObj.intValue3 = npcID; // npcID
				uiHandler.setStatusFlag( false, 16 );
			}
		}
	}

	public static void doQuitBattleWait( )
	{
		Message msg = MsgHandler.createBattleCancleWaitMsg( ); // 取消排队
		MsgHandler.addSyncMessage( msg );
	}

	public static void doBattle( int groupID )
	{
		Message msg = MsgHandler.createEnterRemoteBattle( groupID ); //进入战场

		if( !MsgHandler.waitForRequest( msg ) )
		{}
	}

	public static void doBattleSeeInter( int targetID )
	{
		Message msg = MsgHandler.createFightSeeInterMsg( targetID );
		MsgHandler.waitForRequest( msg );
	}

	// 从终点按步数回溯到起点，生成移动方向列表
	private static void findPath( int gx, int gy, int endGx, int endGy, byte step, Vector moveVector )
	{
		int x = endGx;
        int y = endGy;
        
		while( step > 0 )
        {
            step--;
            int leftX = x - 1;
            int rightX = x + 1;
            int upY = y - 1;
            int downY = y + 1;
            if( ( leftX >= 0 ) && ( gameMap.searchStep[ y ][ leftX ] == step ) )
            {
                x = leftX;
                moveVector.insertElementAt( new Byte( ( byte ) 0 ), 0 );
                continue;
            }

            if( ( rightX < gameMap.mapColumns ) && ( gameMap.searchStep[ y ][ rightX ] == step ) )
            {
                x = rightX;
                moveVector.insertElementAt( new Byte( ( byte ) 1 ), 0 );
                continue;
            }

            if( ( upY >= 0 ) && ( gameMap.searchStep[ upY ][ x ] == step ) )
            {
                y = upY;
                moveVector.insertElementAt( new Byte( ( byte ) 2 ), 0 );
                continue;
            }

            if( ( downY < gameMap.mapRows ) && ( gameMap.searchStep[ downY ][ x ] == step ) )
            {
                y = downY;
                moveVector.insertElementAt( new Byte( ( byte ) 3 ), 0 );
            }
        }
	}

	private static boolean canSearchCross( int dgx, int dgy, int endX, int endY, boolean isCheckNpc )
	{
		return gameMap.isCanPass( dgx, dgy );
	}

	// 广度优先搜索，记录每格步数，找到终点后回溯路径
	public static Vector searchPath( int gx, int gy, int endGx, int endGy, boolean isCheckNpc )
	{
		Vector moveVector = new Vector( );
		if( gameMap != null && gx >= 0 && gy >= 0 && gx < gameMap.mapColumns && gy < gameMap.mapRows )
		{
			// Every cell must read -1 after this, since -1 is the only value treated as unvisited.
			gameMap.clearSearchTable( );

			tail = 0;
			head = 0;
			byte step = 0;
			gameMap.searchStep[ gy ][ gx ] = step;
			gameMap.nextSearchPosX[ head ] = ( byte ) gx;
			gameMap.nextSearchPosY[ head++ ] = ( byte ) gy;

			// head and tail index the shared nextSearchPos arrays as a FIFO queue. The search ends
			// when the queue is empty.
			while( head > tail )
			{
				int next_x = gameMap.nextSearchPosX[ tail ];
				int next_y = gameMap.nextSearchPosY[ tail++ ];
				step = ( byte ) ( gameMap.searchStep[ next_y ][ next_x ] + 1 );
				int leftX = next_x - 1;
				int rightX = next_x + 1;
				int upY = next_y - 1;
				int downY = next_y + 1;
				// Neighbours are tried left, down, right, up. Among equally short routes, this
				// order picks the one that is found.
				if( ( leftX >= 0 ) && canSearchCross( leftX, next_y, endGx, endGy, isCheckNpc ) )
				{
					if( gameMap.searchStep[ next_y ][ leftX ] == -1 )
					{
						gameMap.nextSearchPosX[ head ] = ( byte ) leftX;
						gameMap.nextSearchPosY[ head++ ] = ( byte ) next_y;
						gameMap.searchStep[ next_y ][ leftX ] = step;
						if( leftX == endGx && next_y == endGy )
						{
							findPath(  gx, gy, endGx, endGy, gameMap.searchStep[ endGy ][ endGx ], moveVector );
							return moveVector;
						}
					}
				}

				if( ( downY < gameMap.mapRows ) && canSearchCross( next_x, downY, endGx, endGy, isCheckNpc ) )
				{
					if( gameMap.searchStep[ downY ][ next_x ] == -1 )
					{
						gameMap.nextSearchPosX[ head ] = ( byte ) next_x;
						gameMap.nextSearchPosY[ head++ ] = ( byte ) downY;
						gameMap.searchStep[ downY ][ next_x ] = step;
						if( next_x == endGx && downY == endGy )
						{
							findPath(  gx, gy, endGx, endGy, gameMap.searchStep[ endGy ][ endGx ], moveVector );
							return moveVector;
						}
					}
				}

				if( ( rightX < gameMap.mapColumns ) && canSearchCross( rightX, next_y, endGx, endGy, isCheckNpc ) )
				{
					if( gameMap.searchStep[ next_y ][ rightX ] == -1 )
					{
						gameMap.nextSearchPosX[ head ] = ( byte ) rightX;
						gameMap.nextSearchPosY[ head++ ] = ( byte ) next_y;
						gameMap.searchStep[ next_y ][ rightX ] = step;
						if( rightX == endGx && next_y == endGy )
						{
							findPath( gx, gy, endGx, endGy, gameMap.searchStep[ endGy ][ endGx ], moveVector );
							return moveVector;
						}
					}
				}
				if( upY >= 0 && canSearchCross( next_x, upY, endGx, endGy, isCheckNpc ) )
				{
					if( gameMap.searchStep[ upY ][ next_x ] == -1 )
					{
						gameMap.nextSearchPosX[ head ] = ( byte ) next_x;
						gameMap.nextSearchPosY[ head++ ] = ( byte ) upY;
						gameMap.searchStep[ upY ][ next_x ] = step;
						if( next_x == endGx && upY == endGy )
						{
							findPath( gx, gy, endGx, endGy, gameMap.searchStep[ endGy ][ endGx ], moveVector );
							return moveVector;
						}
					}
				}
			}

			return moveVector;

		}
		return moveVector;
	}

	public static String[ ] getItemNameInfo( Vector itemList, boolean isEquip )
	{
		String[ ] itemInfo = new String[ itemList.size( ) ];
		for( int i = 0; i < itemInfo.length; i++ )
		{
			Item item = ( Item ) itemList.elementAt( i );
			if( item == null )
			{
				// A null entry becomes a back entry, so the list keeps its size. An equipment
				// entry looks like "name(10级)" and any other item like "name X 3".
				itemInfo[ i ] = "返回";
			}
			else
			{
				if( isEquip )
				{
					itemInfo[ i ] = item.name + "(" + item.reqLv + "级" + ")";
				}
				else
				{
					itemInfo[ i ] = item.name + " X " + item.quantity;
				}
			}
		}
		return itemInfo;
	}

	public static Vector getCanEquipListByPos( byte pos )
	{
		Player player = myPlayer;
		// Null means no player, bag or equip types. An empty vector means none of the items
		// qualify.
		if( player == null )
		{
			return null;
		}
		PlayerBag bag = player.bag;
		if( bag == null )
		{
			return null;
		}

		Vector allType = PlayerBag.getTypeByEquipPos( pos );

		if( allType == null || allType.size( ) <= 0 )
		{
			return null;
		}

		Vector typeList = new Vector( );

		// At weapon positions, only types that isSameWeaponType accepts with a result of 0 or more
		// are kept.
		if( PlayerBag.isValidWeaponPos( pos ) )
		{
			for( int i = 0; i < allType.size( ); i++ )
			{
				Byte type = ( Byte ) allType.elementAt( i );

				if( type != null )
				{
					byte typeValue = type.byteValue( );

					if( bag.isSameWeaponType( typeValue ) >= 0 )
					{
						typeList.addElement( type );
					}
				}
			}
		}
		else
		{
			typeList = allType;
		}

		Vector equitItem = new Vector( );

		// Only slots from 30 to bagEnd inclusive are scanned as bag contents.
		for( int i = 30; i <= bag.bagEnd; i++ )
		{
			Item item = bag.store[ i ];
			if( item != null && !item.isNotOperate( ) )
			{
				for( int j = 0; j < typeList.size( ); j++ )
				{
					Byte itemtype = ( Byte ) typeList.elementAt( j );
					if( item.type == itemtype.byteValue( ) )
					{
						//检查是否满足装备需求
						if( Item.isValidEquipRequire( player, item, null ) )
						{
							equitItem.addElement( item );
						}
					}
				}
			}
		}
		return equitItem;
	}


	public static boolean doEquipAction( Player player, Item item )
	{
		// -1 is passed when no equip position is given.
		return doEquipAction( player, item, -1, null );
	}

	public static boolean doEquipAction( Player player, Item item, int equipPos )
	{
		return doEquipAction( player, item, equipPos, null );
	}

}
