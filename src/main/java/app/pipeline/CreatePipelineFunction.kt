/*
 * A Kotlin function reference whose invoke builds one pipeline stage for a single track on the
 * receiving PipelineFactory. It casts five untyped arguments in a fixed order: TrackType, track
 * index, channel count, PipelineKind and MediaFormat. It logs the request, creates a source
 * through sourceFactory and looks up the track's ChannelInfo in trackRepository. It then wraps
 * that info in a ChannelSource and combines outputPool with a per-track AudioSourceFormat into an
 * IncludeRegistry. Finally it chooses a stage builder by PipelineKind and passes it to
 * StageFactory.create. Arguments or a receiver of the wrong type fail with a ClassCastException.
 */
package app.pipeline

import W5.SourceResult
import Z5.AudioSourceFormat
import app.state.AudioStage
import app.state.PassThroughStage
import app.state.StageFactory
import app.state.VideoStage
import android.media.MediaFormat
import kotlin.jvm.internal.FunctionReference
import j6.ChannelInfo
import V5.TrackType
import V5.PipelineKind
import e6.ChannelSource
import Z0.IncludeRegistry
import W5.SourceHolder
import app.state.StageBuilder
import X5.EmptyInput

// 绑定到 PipelineFactory.createPipeline 的函数引用
class CreatePipelineFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : FunctionReference(arity, receiver, owner, name, signature, flags), kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?
    ): Any? {
        // run exposes the factory's members (logger, sourceFactory, codecs and others) without
        // qualification.
        return (receiver as PipelineFactory).run {
            val trackType: TrackType = arg1 as TrackType
            // Casting to Number accepts any boxed numeric type; toInt truncates a fractional
            // value.
            val trackIndex: Int = (arg2 as Number).toInt()
            val channelCount: Int = (arg3 as Number).toInt()
            val kind: PipelineKind = arg4 as PipelineKind
            val format: MediaFormat = arg5 as MediaFormat
            logger.log(
                level = 2,
                message = "createPipeline($trackType, $trackIndex, $kind), format=$format",
                throwable = null
            )
            // The source is created and the track is looked up before the kind is examined, so
            // this work and its failures also happen for Empty and None.
            val channelIdentity: SourceResult = sourceFactory.create(
                type = trackType,
                index = trackIndex
            )
            val tracks: List<ChannelInfo> = trackRepository.tracksOf(
                trackType = trackType
            )
            // trackIndex must be within the track list for this type, otherwise this throws
            // IndexOutOfBoundsException.
            val channelInfo: ChannelInfo = tracks[trackIndex]
            val channelSource = ChannelSource(
                channelInfo = channelInfo,
                factory = SourceHolder(
                    mode = 2,
                    firstSource = this,
                    trackType = trackType
                )
            )

            val streamRegistry = AudioSourceFormat(trackIndex, tracks)

            // This registry is shared by the Video, Audio and PassThrough builders; the Empty
            // stages do not use it.
            val composite = IncludeRegistry(outputPool , streamRegistry)

            val stage: StageBuilder<*> = when (kind) {
                // Empty and None produce the same stage, named "Empty", backed by EmptyInput, and
                // they ignore the format and sources.
                PipelineKind.Empty -> StageFactory.create(
                    name = "Empty",
                    label = null,
                    builder = EmptyInput(2)
                )
                PipelineKind.None -> StageFactory.create(
                    name = "Empty",
                    label = null,
                    builder = EmptyInput(2)
                )
                PipelineKind.Normal -> {
                    // The label numbers tracks from 1. For example, index 0 with 3 channels gives
                    // "1/3"; with a channel count of 1 or less there is no label.
                    val label =
                        if (channelCount > 1) "${trackIndex + 1}/${channelCount}" else null
                    val c = codecs

                    // Video stages use videoFactory; audio stages take the stretcher and resampler
                    // instead. Both receive the same codecs and registry.
                    when (trackType) {
                        TrackType.Video -> {
                            StageFactory.create(
                                name = "Video",
                                label = label,
                                builder = VideoStage(
                                    channelSource = channelSource,
                                    channelIdentity = channelIdentity,
                                    videoFactory = videoFactory,
                                    inputFormat = format,
                                    codecs = c,
                                    requestRegistry = composite
                                )
                            )
                        }

                        TrackType.Audio -> {

                            StageFactory.create(
                                name = "Audio",
                                label = label,
                                builder = AudioStage(
                                    channelSource = channelSource,
                                    channelIdentity = channelIdentity,
                                    audioStretcher = audioStretcher,
                                    audioResampler = audioResampler,
                                    inputFormat = format,
                                    codecs = c,
                                    requestRegistry = composite
                                )
                            )
                        }
                    }
                }

                PipelineKind.PassThrough -> {
                    // The stage name appends the track type's string form to "PassThrough", and no
                    // label is set even when there are several channels.
                    StageFactory.create(
                        name = "PassThrough$trackType",
                        label = null,
                        builder = PassThroughStage(
                            channelSource = channelSource,
                            trackType = trackType,
                            channelIdentity = channelIdentity,
                            requestRegistry = composite
                        )
                    )
                }
            }
            // The stage is the result of run and therefore invoke's return value.
            stage
        }
    }
}
