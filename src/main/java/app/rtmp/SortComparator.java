/*
 * Provides one Comparator whose type picks the comparison for one element kind. Callers must pass
 * objects of the kind that case casts to, or compare throws ClassCastException. Types 8 to 10
 * compare whole lists by their best or first element, and type 8 builds fresh type 11 and 12
 * comparators to find those elements. Every type not listed, negatives included, compares
 * PercentileSample ratios.
 */
package app.rtmp;

import ranking.RankedEntry;

import upstream.PercentileSample;

import ordering.ChainStates;
import ordering.CompareChain;
import ordering.ValueOrder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
    /**
     * Fixed at construction; each value from 0 to 15 has its own case.
     */
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Only case 6 sets this; it stays 0 when both values are -1.
        int result = 0;
        switch (this.type) {
            case 0:
                {
                    app.sample.CrashSample entry = (app.sample.CrashSample) first;
                    app.sample.CrashSample other = (app.sample.CrashSample) second;
                    int compare = Integer.compare(entry.priority, other.priority);
                    // Sorts by priority ascending, with key as the tie-break.
                    return compare == 0 ? entry.key.compareTo(other.key) : compare;
                }
            case 1:
                {
                    segments.SegmentHolder holder = (segments.SegmentHolder) first;
                    segments.SegmentHolder other = (segments.SegmentHolder) second;
                    // Orders segments by start time through SegmentOrder.compareValues.
                    return segments.SegmentOrder.compareValues(holder.segment.startTime, other.segment.startTime);
                }
            case 2:
                {
                    candidates.Candidate candidate = (candidates.Candidate) first;
                    // The arguments are swapped, so higher scores sort first.
                    return Integer.compare(((candidates.Candidate) second).score, candidate.score);
                }
            case 3:
                {
                    timeline.IndexedItem item = (timeline.IndexedItem) first;
                    timeline.IndexedItem other = (timeline.IndexedItem) second;
                    // Ascending by the wrapped item's index.
                    return Integer.compare(item.item.index, other.item.index);
                }
            case 4:
                {
                    timeline.TimedItem item = (timeline.TimedItem) first;
                    timeline.TimedItem other = (timeline.TimedItem) second;
                    return Long.compare(item.timeUs, other.timeUs);
                }
            case 5:
                {
                    RankedEntry entry = (RankedEntry) first;
                    // second minus first, so heavier entries sort first.
                    return ((RankedEntry) second).weight - entry.weight;
                }
            case 6:
                {
                    Integer value = (Integer) first;
                    Integer other = (Integer) second;
                    // -1 sorts before every other value
                    if (value.intValue() == -1) {
                        if (other.intValue() != -1) {
                            result = -1;
                        }
                    } else {
                        // Otherwise ascending by value: 3 against 7 gives -4, and 5 against -1
                        // gives 1, so -1 stays in front.
                        result = other.intValue() == -1 ? 1 : value.intValue() - other.intValue();
                    }
                    return result;
                }
            case 7:
                {
                    Integer value = (Integer) first;
                    Integer other = (Integer) second;
                    ValueOrder order = selection.SelectionOrders.VALUE_ORDER;
                    return 0;
                }
            case 8:
                {
                    List list = (List) first;
                    List otherList = (List) second;
                    // ofResult seeds the chain with a comparison of each list's best entry under
                    // type 11; the list sizes come next, then each list's maximum under type 12,
                    // compared again with type 12.
                    return CompareChain.ofResult(selection.VideoChoice.comparePreferences((selection.VideoChoice) Collections.max(list, new SortComparator(11)),
                            (selection.VideoChoice) Collections.max(otherList, new SortComparator(11)))).compareInts(list.size(), otherList.size())
                            .compareWith((selection.VideoChoice) Collections.max(list, new SortComparator(12)), (selection.VideoChoice) Collections.max(otherList, new SortComparator(12)),
                            new SortComparator(12)).result();
                }
            case 9:
                {
                    List list = (List) first;
                    List otherList = (List) second;
                    // Collections.max without a comparator uses AudioChoice's natural ordering to
                    // pick each list's best entry, then those two are compared; an empty list
                    // throws NoSuchElementException.
                    return ((selection.AudioChoice) Collections.max(list)).compareAudio((selection.AudioChoice) Collections.max(otherList));
                }
            case 10:
                {
                    List list = (List) first;
                    List otherList = (List) second;
                    // Only the first element of each list is compared; an empty list throws
                    // IndexOutOfBoundsException.
                    return ((selection.TextChoice) list.get(0)).compareText((selection.TextChoice) otherList.get(0));
                }
            case 11:
                return selection.VideoChoice.comparePreferences((selection.VideoChoice) first, (selection.VideoChoice) second);
            case 12:
                {
                    selection.VideoChoice choice = (selection.VideoChoice) first;
                    selection.VideoChoice other = (selection.VideoChoice) second;
                    ValueOrder order;
                    // A choice inside both its max constraints and capabilities uses VALUE_ORDER
                    // for pixel count and the final bitrate step; any other choice uses the
                    // reversed order.
                    if (choice.withinMaxConstraints && choice.withinCapabilities) {
                        order = selection.SelectionOrders.VALUE_ORDER;
                    } else {
                        order = selection.SelectionOrders.VALUE_ORDER.reversed();
                    }
                    CompareChain chain = ChainStates.ACTIVE;
                    int bitrate = choice.bitrate;
                    // The first bitrate step uses reversed VALUE_ORDER only when orderByBitrate is
                    // set and NO_ORDER otherwise; pixel count follows, then bitrate again with the
                    // constraint-based order.
                    return chain.compareWith(bitrate, other.bitrate, choice.parameters.orderByBitrate ? selection.SelectionOrders.VALUE_ORDER.reversed() : selection.SelectionOrders.NO_ORDER).compareWith(choice.pixelCount, other.pixelCount, order).compareWith(bitrate, other.bitrate, order).result();
                }
            case 13:
                {
                    variants.VariantEntry entry = (variants.VariantEntry) first;
                    variants.VariantEntry other = (variants.VariantEntry) second;
                    // Higher secondaryScore first, then name ascending, then detail ascending.
                    int compare = Integer.compare(other.secondaryScore, entry.secondaryScore);
                    if (compare == 0) {
                        compare = entry.name.compareTo(other.name);
                        if (compare == 0) {
                            compare = entry.detail.compareTo(other.detail);
                        }
                    }
                    return compare;
                }
            case 14:
                {
                    variants.VariantEntry entry = (variants.VariantEntry) first;
                    variants.VariantEntry other = (variants.VariantEntry) second;
                    // Fully descending: primaryScore, then name, then detail, each with the
                    // arguments swapped.
                    int compare = Integer.compare(other.primaryScore, entry.primaryScore);
                    if (compare == 0) {
                        compare = other.name.compareTo(entry.name);
                        if (compare == 0) {
                            compare = other.detail.compareTo(entry.detail);
                        }
                    }
                    return compare;
                }
            case 15:
                {
                    PercentileSample task = (PercentileSample) first;
                    PercentileSample other = (PercentileSample) second;
                    // Ascending by order, using subtraction.
                    return task.order - other.order;
                }
            default:
                {
                    PercentileSample task = (PercentileSample) first;
                    PercentileSample other = (PercentileSample) second;
                    // Ascending by ratio; Float.compare puts NaN after every other value and -0.0
                    // before 0.0.
                    return Float.compare(task.ratio, other.ratio);
                }
        }
    }
}
