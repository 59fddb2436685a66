/*
 * Holds a real-time bidding answer read by fastjson; each JSONField name maps a short wire key
 * such as seatbid or nurl onto a readable field.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RtbBidResponse {

	/**
	 * 竞价请求的唯一标识id
	 */
	@JSONField(name = "bidid")
	public String bidId;

	/**
	 * 竞价结果列表
	 */
	@JSONField(name = "seatbid")
	public List<SeatBid> seatBids;

	/**
	 * 无出价原因
	 */
	@JSONField(name = "nbr")
	public String noBidReason;


	public static class SeatBid {


		/**
		 * 竞价结果列表
		 */
		@JSONField(name = "bid")
		public List<Bid> bids;

		/**
		 * The price stays the string received and is not parsed.
		 */
		public static class Bid {

			/**
			 * 出价
			 */
			@JSONField(name = "price")
			public String price;

			/**
			 * 赢价通知地址
			 */
			@JSONField(name = "nurl")
			public String winNoticeUrl;

			/**
			 * 输价通知地址
			 */
			@JSONField(name = "lurl")
			public String lossNoticeUrl;
		}

	}
}
