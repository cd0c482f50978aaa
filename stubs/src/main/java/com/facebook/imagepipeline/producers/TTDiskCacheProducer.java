// Stand-in for the maker's Fresco fork (com.facebook.imagepipeline.producers.TTDiskCacheProducer):
// a producer that passes encoded images through from its input, its consumer carrying the partly
// downloaded image that a resumed (Range) download appends to. The upstream pipeline never puts it
// in a sequence; the network fetcher only checks for its consumer.
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.image.EncodedImage;

public class TTDiskCacheProducer implements Producer<EncodedImage> {
    private final Producer<EncodedImage> mInputProducer;

    public TTDiskCacheProducer(Producer<EncodedImage> inputProducer) {
        mInputProducer = inputProducer;
    }

    @Override
    public void produceResults(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
        mInputProducer.produceResults(new DiskCacheConsumer(consumer, null), producerContext);
    }

    public static class DiskCacheConsumer extends DelegatingConsumer<EncodedImage, EncodedImage> {
        private final EncodedImage mTempEncodedImage;

        public DiskCacheConsumer(Consumer<EncodedImage> consumer, EncodedImage tempEncodedImage) {
            super(consumer);
            mTempEncodedImage = tempEncodedImage;
        }

        public EncodedImage getTempEncodedImage() {
            return mTempEncodedImage;
        }

        @Override
        protected void onNewResultImpl(EncodedImage newResult, int status) {
            getConsumer().onNewResult(newResult, status);
        }
    }
}
