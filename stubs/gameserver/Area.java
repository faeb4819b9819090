package gameserver;

import java.io.IOException;

/**
 * Part of the game server stand-in: the answers of one area of the game (kept in a file of its own and
 * listed in GameServer.areas). answer returns null for a request it does not know.
 */
interface Area {
	Frame answer(World world, World.Actor actor, Frame req) throws IOException;
}
