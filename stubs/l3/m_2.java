// Stand-in for a library internal: Material's EndCompoundLayout; named only by a library-copy kind of a merged class (ChannelQueue 6), no job of the app reaches it.
package l3;

public class m_2 {
}
