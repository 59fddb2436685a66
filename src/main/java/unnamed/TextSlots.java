/*
 * Eight constants, each filled by a StringDecoder.decode call when the interface is initialised.
 * Because they are method results, callers do not inline them.
 */
package unnamed;

public interface TextSlots {
    String textSlotA = StringDecoder.decode("");
    String textSlotB = StringDecoder.decode("");
    String textSlotC = StringDecoder.decode("");
    String textSlotD = StringDecoder.decode("");
    String textSlotE = StringDecoder.decode("");
    String textSlotF = StringDecoder.decode("");
    String textSlotG = StringDecoder.decode("");
    String textSlotH = StringDecoder.decode("");
}
